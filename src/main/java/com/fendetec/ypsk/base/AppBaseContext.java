/*
 * Keeps a single application Context for code outside Activities; init must be called before
 * getInstance, which throws until then.
 */
package com.fendetec.ypsk.base;

import android.content.Context;

/**
 * 描述：用于在非Activity类中获取Context
 */
public class AppBaseContext {
    private static AppBaseContext instance;
    private Context context;

    public static void init(Context context) {
        if (instance == null) {
            // Stores the application context rather than the caller's, and only on the first init
            // call.
            instance = new AppBaseContext(context.getApplicationContext());
        }
    }

    public static AppBaseContext getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("AppBaseContext not init");
        }
        return instance;
    }


    private AppBaseContext(Context context) {
        this.context = context;
    }

    public Context getAppContext() {
        return context;
    }

}
