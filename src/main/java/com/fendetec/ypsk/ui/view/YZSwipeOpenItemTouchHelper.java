/*
 * Moves a row's swipe view sideways by setting its translationX from RecyclerView's touch
 * callbacks. On touch-down, onInterceptTouchEvent records the row under the finger and the start
 * point. It intercepts only a mostly horizontal move past the touch slop that can actually shift
 * the row. After that, onTouchEvent follows the finger within the minTranslation and
 * maxTranslation limits, and on release settle animates the row open or shut. The fields from
 * touchedHolder to swiping carry one gesture between these callbacks. attachToRecyclerView must
 * run before any touch, since it sets recyclerView and touchSlop.
 */
package com.fendetec.ypsk.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑打开列表项
 <p>Rows whose view holder implements {@link YZSwipeOpenViewHolder} can be dragged sideways to show
 the views hidden under them. Swiping toward the start shows the end-side view and swiping toward
 the end shows the start-side view, each only if {@link SimpleCallback} allows that direction and
 the hidden size is above 0. A row let go past half of its hidden size stays open, otherwise it
 closes.</p>
 */
public class YZSwipeOpenItemTouchHelper implements RecyclerView.OnItemTouchListener {
    /**
     * Length of the settle animation in milliseconds.
     */
    private static final long SETTLE_DURATION = 200;

    private final SimpleCallback callback;
    private RecyclerView recyclerView;
    /**
     * False until setCloseOnAction(true); it is read on each touch-down and each user drag of the
     * list.
     */
    private boolean closeOnAction;
    /**
     * Distance in pixels a finger must travel before a move can count as a swipe; 0 until
     * attachToRecyclerView runs.
     */
    private int touchSlop;

    /**
     * The row under the current touch, or null when the touch began outside a swipe row; cleared
     * on release.
     */
    private YZSwipeOpenViewHolder touchedHolder;
    private float downX;
    private float downY;
    /**
     * Translation when the finger went down, so dragging an already open row continues from its
     * open offset instead of jumping back to 0.
     */
    private float downTranslation;
    private boolean swiping;

    public YZSwipeOpenItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    /**
     * Registers this helper for touches and adds a scroll listener and a child-detach listener to
     * the list; it must run before any touch reaches the helper.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only a user drag of the list closes rows; settling or programmatic scrolls do
                // not.
                if (closeOnAction && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeAllOpenPositions();
                }
            }
        });
        // A recycled row must not bring an open state to the item it shows next.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                YZSwipeOpenViewHolder holder = getSwipeHolder(view);
                if (holder != null) {
                    // Cancelling first keeps a running settle from moving the view again, or from
                    // firing its open notification, after the reset.
                    holder.getSwipeView().animate().cancel();
                    holder.getSwipeView().setTranslationX(0);
                }
            }
        });
    }

    /**
     * When true, an open row closes as soon as the list scrolls or another row is touched.
     */
    public void setCloseOnAction(boolean closeOnAction) {
        this.closeOnAction = closeOnAction;
    }

    /**
     * Only attached children are checked, which leaves rows off screen to the detach listener;
     * does nothing before attach.
     */
    public void closeAllOpenPositions() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            YZSwipeOpenViewHolder holder = getSwipeHolder(recyclerView.getChildAt(i));
            if (holder != null && holder.getSwipeView().getTranslationX() != 0) {
                settle(holder, 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning true hands this and the gesture's later events to onTouchEvent. Returning
        // false leaves them to the list and its rows, so taps and vertical scrolls keep working
        // until a swipe starts.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                touchedHolder = getSwipeHolder(rv.findChildViewUnder(e.getX(), e.getY()));
                downX = e.getX();
                downY = e.getY();
                // With no swipe row under the finger, keep is null and every open row closes.
                if (closeOnAction) {
                    closeOthers(touchedHolder);
                }
                if (touchedHolder != null) {
                    // Stopping a running settle lets the finger take over from where the row is
                    // now, and downTranslation records that position.
                    touchedHolder.getSwipeView().animate().cancel();
                    downTranslation = touchedHolder.getSwipeView().getTranslationX();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // A touch that did not start on a swipe row never intercepts; once swiping has
                // begun, interception stays on.
                if (touchedHolder == null || swiping) {
                    return swiping;
                }
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // Example: with slop 8, dx 12 and dy 5, a swipe starts if the row can move that
                // way. A closed LTR row with only an end-side view, moved toward the end, clamps
                // to 0, which equals downTranslation, so the list keeps the gesture.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canMove(touchedHolder, dx)) {
                    swiping = true;
                    // The drag started here; later moves are measured from this point.
                    downX = e.getX();
                    // Keeps the list's ancestors from taking over the gesture while the row is
                    // being dragged.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap or vertical gesture ends here without settling, leaving the row where it
                // was.
                touchedHolder = null;
                swiping = false;
                return false;
            default:
                return swiping;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (touchedHolder == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: for a row open at -120, with the finger 50 px right of the reset downX,
                // the new translation is -70, still inside the -120 to 0 range.
                touchedHolder.getSwipeView().setTranslationX(clamp(touchedHolder, downTranslation + e.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translation = touchedHolder.getSwipeView().getTranslationX();
                float min = minTranslation(touchedHolder);
                float max = maxTranslation(touchedHolder);
                // Example: with min -120, a release at -70 passes the -60 halfway mark and opens
                // to -120, while a release at -50 closes the row. The min side is tested first.
                if (min < 0 && translation < min / 2) {
                    settle(touchedHolder, min);
                } else if (max > 0 && translation > max / 2) {
                    settle(touchedHolder, max);
                } else {
                    settle(touchedHolder, 0);
                }
                touchedHolder = null;
                swiping = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private YZSwipeOpenViewHolder getSwipeHolder(View child) {
        if (child == null || recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        return holder instanceof YZSwipeOpenViewHolder ? (YZSwipeOpenViewHolder) holder : null;
    }

    private void closeOthers(YZSwipeOpenViewHolder keep) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            YZSwipeOpenViewHolder holder = getSwipeHolder(recyclerView.getChildAt(i));
            if (holder != null && holder != keep && holder.getSwipeView().getTranslationX() != 0) {
                settle(holder, 0);
            }
        }
    }

    private boolean isRtl() {
        return ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * How far the row may move toward the start, which shows the end-side view.
     */
    private float towardStart(YZSwipeOpenViewHolder holder) {
        // A bit test on swipeDirs; a disallowed direction gives 0, so clamp allows no movement
        // that way.
        return (callback.swipeDirs & ItemTouchHelper.START) != 0 ? holder.getEndHiddenViewSize() : 0;
    }

    private float towardEnd(YZSwipeOpenViewHolder holder) {
        return (callback.swipeDirs & ItemTouchHelper.END) != 0 ? holder.getStartHiddenViewSize() : 0;
    }

    private float minTranslation(YZSwipeOpenViewHolder holder) {
        // In LTR the start is on the left, so opening toward it is a negative translation; in RTL
        // the negative side is moving toward the end. Example: LTR, with START allowed and an
        // end-side size of 120, gives min -120.
        return -(isRtl() ? towardEnd(holder) : towardStart(holder));
    }

    private float maxTranslation(YZSwipeOpenViewHolder holder) {
        return isRtl() ? towardStart(holder) : towardEnd(holder);
    }

    private float clamp(YZSwipeOpenViewHolder holder, float translation) {
        // Keeps the translation between min and max; with both limits at 0 the row cannot move.
        return Math.max(minTranslation(holder), Math.min(maxTranslation(holder), translation));
    }

    private boolean canMove(YZSwipeOpenViewHolder holder, float dx) {
        // True only when the move would change the translation from its value at touch-down.
        return clamp(holder, downTranslation + dx) != downTranslation;
    }

    private void settle(final YZSwipeOpenViewHolder holder, final float target) {
        // The end action runs only when the animation finishes without being cancelled, so an
        // interrupted settle sends no notification.
        holder.getSwipeView().animate().translationX(target).setDuration(SETTLE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Closing a row notifies nothing.
                if (target == 0) {
                    return;
                }
                // A row opened toward the start shows its end-side view.
                boolean endOpen = (target < 0) != isRtl();
                // Example: in RTL with target +120, (false) != true is true, so the end-side view
                // is reported open.
                if (endOpen) {
                    holder.notifyEndOpen();
                } else {
                    holder.notifyStartOpen();
                }
            }
        }).start();
    }

    /**
     * Holds the swipe directions that may open a row: ItemTouchHelper.START, END or both.
     */
    public static class SimpleCallback {
        /**
         * Bit flags read by towardStart and towardEnd; a value of 0 lets no row open.
         */
        private final int swipeDirs;

        public SimpleCallback(int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }
    }
}
