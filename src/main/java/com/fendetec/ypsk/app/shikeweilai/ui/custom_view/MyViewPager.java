/*
 * ViewPager that lets its parent intercept touches again once a drag moves more vertically than
 * horizontally from the touch-down point, so a vertically scrolling parent can take over the
 * gesture.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @description 能够处理竖向滑动的viewpager
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context){
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://获取手指按下坐标
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;//水平方向位移
                float moveY = ev.getY() - downY;//竖直方向位移
                // Both distances are measured from the touch-down point, not from the previous
                // event. A down at (100,100) followed by a move to (110,140) gives 10 against 40,
                // so the parent may intercept.
                if(Math.abs(moveX) < Math.abs(moveY)){
                    //竖直方向位移大于水平方向时，允许父控件拦截处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Every event still reaches ViewPager, so horizontal paging is unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
