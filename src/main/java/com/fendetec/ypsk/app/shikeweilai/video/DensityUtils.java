package com.fendetec.ypsk.app.shikeweilai.video;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density of the given context.
 */
public class DensityUtils {

    /** For example 10dp on a density of 3.0 gives 30px; halves round up. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
