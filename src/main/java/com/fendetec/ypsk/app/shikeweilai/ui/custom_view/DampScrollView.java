/*
 * Gives a NestedScrollView a rubber-band pull at its bottom end. On touch down it saves the
 * finger's Y and the bounds of its single child. While the finger moves up and the content cannot
 * scroll down any further, it shifts the child by a damped share of each step using layout(). On
 * release or cancel it plays a slowing translate animation, puts the child back at the saved
 * bounds and clears the saved state. Every event still goes to NestedScrollView, so normal
 * scrolling works alongside the offset.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

/**
 * @description 实现滑动ScrollView，ScrollView有阻尼的感觉
 */

public class DampScrollView extends NestedScrollView {
    /**
     * Taken from the first child after inflation; without a child, dispatchTouchEvent skips all
     * the damping.
     */
    private View childView;//唯一的子View
    /**
     * Total offset in pixels added to the saved bounds, reset at each touch down.
     */
    private float moveHeight;
    private int previousY = 0;

    private int startY = 0;
    private int currentY = 0;
    private int deltaY = 0;
    private Rect topRect = new Rect();

    public DampScrollView(Context context) {
        super(context);
    }

    public DampScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public DampScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (childView != null) {
            final int action = ev.getAction();

            float percent;
            float speaker;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startY = (int) ev.getY();
                    previousY = startY;
                    //存储按下手指时topView的上下左右坐标
                    topRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                    moveHeight = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    //记录移动的：Y坐标，前一次Y坐标，Y坐标偏移量;移动方向
                    currentY = (int) ev.getY();
                    // deltaY is the step since the previous event, not the whole drag, so the
                    // damping is applied step by step.
                    deltaY = currentY - previousY;
                    previousY = currentY;

                    // When canScrollVertically(1) is false the content is at its bottom, and only
                    // then does the pull apply.
                    if (!canScrollVertically(1)) {
                        if (currentY - startY < 0) {  //只在向上滑动时执行
                            //计算topView向上移动的高度
                            float yMovePercent;//子view移动的距离
                            yMovePercent = currentY - startY;
                            if (yMovePercent < 0) {
                                yMovePercent = yMovePercent * -1;
                            }
                            // The reference distance is this view's height, not the child's.
                            float childViewHeight = getHeight();
                            float move;
                            if (childViewHeight != 0) {
                                // move drops in a straight line from 1 toward 0 as the drag nears
                                // the view height, and it is 0 beyond that.
                                move = yMovePercent > childViewHeight ? 0f : (childViewHeight - yMovePercent) / childViewHeight;
                            } else {
                                move = 0.5f;
                            }
                            // For an upward drag the factor is (1 - move) * 0.25 + 0.25, which
                            // rises from 0.25 at the start toward 0.5. With a height of 1000 and a
                            // 200 px drag, move is 0.8 and percent is 0.3.
                            percent = ((currentY - startY) < 0 ? 1f - move : move) * (1f - 0.75f) + 0.25f; //移动阻尼百分比

                            // An upward step of -10 px at percent 0.3 moves the child 3 px up.
                            speaker = percent * deltaY;
                            moveHeight += speaker;

                            //根据移动阻尼，设置TopView要移动的实际高度
                            childView.layout(topRect.left, (int) (topRect.top + moveHeight), topRect.right, (int) (topRect.bottom + moveHeight));
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //设置TopView位置(动画效果),恢复原位
                    if (!topRect.isEmpty()) {//TopView向上移动时，有值的，TopView恢复原位时，将Rect置空
                        upDownMoveAnimation();//平移动画
                        // The real bounds are restored at once; the animation only draws the child
                        // moving back.
                        childView.layout(topRect.left, topRect.top, topRect.right, topRect.bottom);
                    }
                    startY = 0;
                    currentY = 0;
                    topRect.setEmpty();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 移动动画
     */
    private void upDownMoveAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, childView.getTop(), topRect.top);
        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DampInterpolator());
        childView.setAnimation(translateAnimation);
    }

    /**
     * 动画减速器
     */
    public class DampInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float x) {
            // Ease-out curve 1 - (1 - x)^5: at x = 0.5 it gives 0.96875, so most of the movement
            // happens early.
            x = 1 - x;
            return 1 - x * x * x * x * x;
        }
    }
}
