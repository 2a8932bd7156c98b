/*
 * Adds timed auto-advance to a RecyclerViewPager. A Handler message scrolls to the next page,
 * wrapping from the last page to the first, and then posts itself again after autoPlayDuration
 * milliseconds. isAutoPlaying is the on/off switch set through setAutoPlaying, while isPlaying
 * records whether a message loop is actually scheduled. Touch down pauses the loop and touch up or
 * cancel resumes it. Attaching to the window starts it and detaching stops it, so no queued
 * message outlives the view.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * 继承自RecyclerViewPager
 * 增加了自动播放功能
 */

public class AutoRecyclerViewPager extends RecyclerViewPager {

    //自动播放的时间间隔
    private  int autoPlayDuration=2000;
    /**
     * Message code that marks auto-advance messages, so removeMessages cancels only those.
     */
    private int WHAT_AUTO_PLAY = 1000;
    /**
     * Kept so that repeated resume calls never queue a second delayed message.
     */
    private boolean isPlaying = false;
    private boolean isAutoPlaying = false;
    protected Handler mHandler =
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == WHAT_AUTO_PLAY) {
                        int position = getCurrentPosition() + 1;
                        // With 5 items and page 4 showing, the next position is 5, which equals
                        // the count and wraps to 0.
                        if (position == getAdapter().getItemCount()) {
                            position = 0;
                        }
                        AutoRecyclerViewPager.this.smoothScrollToPosition(position);
                        // Posting again here is what keeps the loop running until removeMessages
                        // clears it.
                        mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                    }
                    return false;
                }
            });



    public AutoRecyclerViewPager(Context context) {
        this(context,null);
    }

    public AutoRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AutoRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * 设置正在自动播放
     */
    protected synchronized void setPlaying(boolean isPlaying) {
        // Only a change from stopped to playing posts a message, and only a change from playing to
        // stopped removes it, so repeated calls with the same value do nothing. When auto play is
        // off, any queued message is always cleared.
        if (isAutoPlaying) {
            if (!this.isPlaying && isPlaying) {
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                this.isPlaying = true;
            } else if (this.isPlaying && !isPlaying) {
                mHandler.removeMessages(WHAT_AUTO_PLAY);
                this.isPlaying = false;
            }
        } else {
            mHandler.removeMessages(WHAT_AUTO_PLAY);
            this.isPlaying = false;
        }
    }

    /**
     * 设置自动播放
     */
    public void setAutoPlaying(boolean isAutoPlaying) {
        this.isAutoPlaying = isAutoPlaying;
        // Passing true both enables auto play and starts the loop; passing false stops it.
        setPlaying(isAutoPlaying);
    }

    /**
     * 设置自动播放的时间间隔
     */
    public void setAutoPlayDuration(int autoPlayDuration) {
        // The new interval applies from the next post; a message already queued keeps its old
        // delay.
        this.autoPlayDuration = autoPlayDuration;
    }

    /**
     * 手指点击触屏的时候终止播放
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pausing on touch down stops pages from changing under the finger.
                setPlaying(false);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
        }
        // Events are always passed on, so paging by swipe still works.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        setPlaying(false);
        super.onDetachedFromWindow();
    }


}
