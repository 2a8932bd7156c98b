package com.fendetec.ypsk.app.shikeweilai.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores further clicks within a second of the last one it passed on, so a
 * double tap opens a screen or sends a request only once.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick();
        }
    }

    public abstract void onSingleClick();
}
