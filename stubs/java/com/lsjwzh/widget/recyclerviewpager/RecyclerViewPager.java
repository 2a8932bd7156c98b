/*
 * Stand-in for com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager (the served 1.0.8 is built on
 * the old support library), written from this app's callers on androidx RecyclerView: a
 * RecyclerView that settles on whole pages. A drag past the trigger offset (a share of the page)
 * turns to the next or previous page, a fling turns one page or more depending on the fling factor,
 * and OnPageChangedListeners hear of each new page once the list comes to rest.
 */
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    private float mTriggerOffset = 0.25f;
    private float mFlingFactor = 0.15f;
    /** The page the list last came to rest on. */
    private int mCurrentPosition;
    /** The page under the finger when a drag began, -1 when not dragging. */
    private int mDragStartPosition = -1;
    private boolean mFlung;
    private int mPendingPosition = -1;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    /** Share of a page (0..1) a drag must cover to turn the page. */
    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    /** Pages turned per page-length of fling velocity per second. */
    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    /** The page nearest the middle of the list. */
    public int getCurrentPosition() {
        if (mPendingPosition >= 0) {
            return mPendingPosition;
        }
        View child = centerChild();
        return child == null ? mCurrentPosition : getChildAdapterPosition(child);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        mCurrentPosition = 0;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mPendingPosition >= 0) {
            mPendingPosition = -1;
            settle();
        }
    }

    /** Scrolls until the page at position sits in the middle of the list. */
    @Override
    public void smoothScrollToPosition(int position) {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager manager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        boolean horizontal = manager.canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        int pageSize = horizontal ? getWidth() : getHeight();
        if (Math.abs(velocity) < getMinFlingVelocity() || pageSize == 0) {
            return false;
        }
        int start = mDragStartPosition >= 0 ? mDragStartPosition : getCurrentPosition();
        int pages = Math.max(1, Math.round(Math.abs(velocity) * mFlingFactor / pageSize));
        int target = start + (velocity > 0 ? pages : -pages);
        target = Math.max(0, Math.min(adapter.getItemCount() - 1, target));
        mFlung = true;
        smoothScrollToPosition(target);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            mDragStartPosition = getCurrentPosition();
            mFlung = false;
        } else if (state == SCROLL_STATE_IDLE) {
            if (mDragStartPosition >= 0 && !mFlung) {
                int target = pageAfterDrag(mDragStartPosition);
                mDragStartPosition = -1;
                if (target != NO_POSITION) {
                    // Snaps to the chosen page; its end brings the list to rest again.
                    smoothScrollToPosition(target);
                    return;
                }
            }
            mDragStartPosition = -1;
            settle();
        }
    }

    /** The page a drag that started on start and ended without a fling settles on. */
    private int pageAfterDrag(int start) {
        LayoutManager manager = getLayoutManager();
        View page = manager == null ? null : manager.findViewByPosition(start);
        if (page == null) {
            View child = centerChild();
            return child == null ? NO_POSITION : getChildAdapterPosition(child);
        }
        boolean horizontal = manager.canScrollHorizontally();
        int size = horizontal ? page.getWidth() : page.getHeight();
        int offset = horizontal
                ? (page.getLeft() + page.getRight()) / 2 - getWidth() / 2
                : (page.getTop() + page.getBottom()) / 2 - getHeight() / 2;
        int target = start;
        if (Math.abs(offset) > mTriggerOffset * size) {
            target = offset < 0 ? start + 1 : start - 1;
        }
        return Math.max(0, Math.min(getAdapter().getItemCount() - 1, target));
    }

    private void settle() {
        int position = getCurrentPosition();
        if (position != NO_POSITION && position != mCurrentPosition) {
            int old = mCurrentPosition;
            mCurrentPosition = position;
            for (OnPageChangedListener listener : new ArrayList<>(mListeners)) {
                listener.OnPageChanged(old, position);
            }
        }
    }

    private View centerChild() {
        LayoutManager manager = getLayoutManager();
        if (manager == null || getChildCount() == 0) {
            return null;
        }
        boolean horizontal = manager.canScrollHorizontally();
        int center = horizontal ? getWidth() / 2 : getHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }
}
