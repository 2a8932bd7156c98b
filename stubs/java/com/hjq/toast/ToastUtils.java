// Stand-in for ToastUtils of the com.hjq.toast library (not served by any registry): the two
// members the app calls, over android.widget.Toast. show may be called from any thread (the
// network callbacks toast from OkGo's worker threads), so the toast is posted to the main looper.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Handler sHandler;

    private ToastUtils() {
    }

    /** Called once from the Application's onCreate; later toasts use this context. */
    public static void init(Application application) {
        sApplication = application;
        sHandler = new Handler(Looper.getMainLooper());
    }

    /** Shows text as a short toast; it does nothing for empty text or before init. */
    public static void show(final CharSequence text) {
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
