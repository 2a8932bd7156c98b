package com.fendetec.ypsk.app.shikeweilai.utils;

import androidx.core.content.ContextCompat;

import com.fendetec.ypsk.base.AppBaseContext;

/**
 * Resource lookups for code that has no Context at hand.
 */
public class ResUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppBaseContext.getInstance().getAppContext(), colorId);
    }
}
