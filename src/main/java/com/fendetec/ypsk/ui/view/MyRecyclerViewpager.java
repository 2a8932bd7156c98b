/*
 * Extends a RecyclerView-based pager so a smooth scroll to a page can run with a chosen duration
 * and interpolator. smoothScrollToPosition aims a reused LinearSmoothScroller at the target, then
 * setScrollSpeed uses reflection to swap the scroller inside RecyclerView's private ViewFlinger
 * before the layout manager starts the scroll. The swapped scroller stays installed after the
 * call, so later scrolls by this view keep the last duration and interpolator.
 */
package com.fendetec.ypsk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.lang.reflect.Field;

public class MyRecyclerViewpager extends RecyclerViewPager {
    /**
     * Created once per view and reused for every call, so its target position is overwritten each
     * time.
     */
    private LinearSmoothScroller mSmoothScroller;

    public MyRecyclerViewpager(Context context) {
        super(context);
        init(context);
    }

    public MyRecyclerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRecyclerViewpager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mSmoothScroller = new LinearSmoothScroller(context);
    }

    /**
     * Reaches private RecyclerView members by name; if any lookup or set throws, the exception is
     * printed and swallowed and the scroll runs with whatever scroller is already installed.
     */
    private void setScrollSpeed(int duration, Interpolator interpolator) {

        try {
            Field mViewFlingerField = RecyclerView.class.getDeclaredField("mViewFlinger");
            mViewFlingerField.setAccessible(true);

            Class<?> mViewFlinger = Class.forName("androidx.recyclerview.widget.RecyclerView$ViewFlinger");
            Field mScrollerField = mViewFlinger.getDeclaredField("mOverScroller");
            mScrollerField.setAccessible(true);

            Field mInterpolatorField = mViewFlinger.getDeclaredField("mInterpolator");
            mInterpolatorField.setAccessible(true);
            Field mDecelerateInterpolatorField = LinearSmoothScroller.class.getDeclaredField("mDecelerateInterpolator");
            mDecelerateInterpolatorField.setAccessible(true);

            // The flinger's interpolator becomes the smooth scroller's decelerate interpolator;
            // the interpolator argument only goes to the new OverScroller.
            mInterpolatorField.set(mViewFlingerField.get(this), mDecelerateInterpolatorField.get(mSmoothScroller));
            // Example: duration 300 installs an UltraOverScroller that runs each scroll for 300
            // ms; duration 0 installs one that keeps callers' durations; -1 installs a plain
            // OverScroller.
            if (duration >= 0) {
                UltraOverScroller overScroller = new UltraOverScroller(getContext(), interpolator);
                overScroller.setScrollDuration(duration);
                mScrollerField.set(mViewFlingerField.get(this), overScroller);
            } else {
                OverScroller overScroller = new OverScroller(getContext(), interpolator);
                mScrollerField.set(mViewFlingerField.get(this), overScroller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smoothScrollToPosition(final int position, int duration, final Interpolator interpolator) {
        if (getLayoutManager() != null) {
            mSmoothScroller.setTargetPosition(position);
            // Must come before startSmoothScroll so the scroll starts on the replaced scroller.
            setScrollSpeed(duration, interpolator);
            getLayoutManager().startSmoothScroll(mSmoothScroller);
        }

    }


    public class UltraOverScroller extends OverScroller {
        private int mDuration = -1;

        public UltraOverScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public UltraOverScroller(Context context) {
            this(context, null);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Only a positive stored duration overrides; the default -1 and a set 0 both leave the
            // caller's duration.
            if (mDuration > 0) {
                super.startScroll(startX, startY, dx, dy, mDuration);
            } else {
                super.startScroll(startX, startY, dx, dy, duration);
            }
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            if (mDuration > 0) {
                super.startScroll(startX, startY, dx, dy, mDuration);
            } else {
                super.startScroll(startX, startY, dx, dy);
            }
        }

        public void setScrollDuration(int duration) {
            mDuration = duration;
        }
    }


}
