/*
 * Draws a pie chart whose slices come from the list that initData hands over. onDraw fits the
 * largest square inside the padding and centres it. It then walks the parts in order, turning each
 * share into a sweep angle and starting each slice where the last one ended. One Paint and one
 * RectF are reused for every slice.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图: one slice per PartBean, starting at the top and going clockwise. A part is a share of
 * the whole (0.25 is a quarter); a bean with start and end colors is filled with a gradient across
 * its slice, otherwise with its single color.
 */
public class PieChartView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PartBean> mParts = new ArrayList<>();

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list is treated as empty, which draws nothing. A non-null list is kept as given, not
     * copied.
     */
    public void initData(List<PartBean> parts) {
        mParts = parts == null ? new ArrayList<PartBean>() : parts;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller inner side sets the square, so the pie stays round in a non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // This centres the square in the padded area. For example, 300 by 200 with no padding
        // gives size 200, left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left, top, left + size, top + size);
        // drawArc measures 0 degrees at three o'clock and grows clockwise, so -90 starts at the
        // top.
        float startAngle = -90;
        for (PartBean part : mParts) {
            // Shares are not normalized. A part of 0.25 sweeps 90 degrees, and if the shares sum
            // to less than 1, part of the circle stays empty.
            float sweep = (float) (part.part * 360);
            if (part.startColor != 0 || part.endColor != 0) {
                mPaint.setShader(new LinearGradient(mRect.left, mRect.top, mRect.right, mRect.bottom,
                        part.startColor, part.endColor, Shader.TileMode.CLAMP));
            } else {
                // The paint is shared between slices, so the previous slice's gradient must be
                // cleared or it would override this colour.
                mPaint.setShader(null);
                mPaint.setColor(part.color);
            }
            // With useCenter set to true, each arc is closed to the centre as a wedge.
            canvas.drawArc(mRect, startAngle, sweep, true, mPaint);
            startAngle += sweep;
        }
    }
}
