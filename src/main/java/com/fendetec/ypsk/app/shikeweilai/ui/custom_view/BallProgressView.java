/*
 * Draws progress by clipping a gradient drawable. setProgress stores a fraction and calls
 * invalidate. Each onDraw renders the clipped drawable into a new bitmap the size of the view and
 * paints it at the origin.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fendetec.ypsk.R;

/**
 * 自定义矩形进度条
 */
public class BallProgressView extends View {
    /**
     * 画笔
     */
    private Paint mProgressPaint;


    /**
     * 当前进度
     */
    private float mProgress = 0.0f;
    /**
     * 是否绘制渐变进度
     */
    private boolean selected = true ;

    public BallProgressView(Context context) {
        super(context);
    }

    public BallProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BallProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 初始化画笔
     */
    private void init() {
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
    }

    /**
     * 获取当前进度
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * 设置当前进度
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is made again on each draw at the view's current width and height.
        Bitmap bitmap = getRectangleBitmap();
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
        canvas.drawBitmap(bitmap,0,0,mProgressPaint);
    }

    /**
     * 获取绘制区域
     */
    private Bitmap getRectangleBitmap() {
        ClipDrawable clipDrawable = null;
        int w = getWidth();
        int h = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        if (selected) {
            // The resource must be a ClipDrawable, or this cast throws ClassCastException.
            clipDrawable = (ClipDrawable) (getContext().getResources()).getDrawable(R.drawable.bottom_top_clip_gradient_color);
        }
        clipDrawable.setBounds(new Rect(0, 0, w, h));
        // ClipDrawable levels run from 0 to 10000, so a progress of 0.6 gives level 6000, which
        // shows 60% of the drawable along its clip direction.
        clipDrawable.setLevel((int) (mProgress * 10000));
        clipDrawable.draw(new Canvas(bitmap));
        return bitmap;
    }

}
