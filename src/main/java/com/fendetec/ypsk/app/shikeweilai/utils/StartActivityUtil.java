/*
 * Both overloads build an explicit Intent for the given class and start it from the given context;
 * the two-argument form just passes no extras.
 */
package com.fendetec.ypsk.app.shikeweilai.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen, optionally with extras.
 */
public class StartActivityUtil {

    public static void start(Context context, Class<?> cls) {
        start(context, cls, null);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
