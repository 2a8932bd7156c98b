package com.fendetec.ypsk.app.shikeweilai.video;

import android.content.Context;

/**
 * Screen size helpers for the player pages.
 */
public class ScreenUtils {

    /** The width of the screen in pixels in the current orientation. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
