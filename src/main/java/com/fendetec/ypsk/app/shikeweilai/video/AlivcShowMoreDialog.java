package com.fendetec.ypsk.app.shikeweilai.video;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * The dialog that holds a ShowMoreView (speed, brightness and volume), shown at the bottom of the
 * screen; the pages set its content, show it and dismiss it.
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
