package com.fendetec.ypsk.app.shikeweilai.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fendetec.ypsk.base.AppBaseContext;

/**
 * Short toast that may be called from any thread; the toast itself is always shown on the main
 * thread.
 */
public class ShowToast {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppBaseContext.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
