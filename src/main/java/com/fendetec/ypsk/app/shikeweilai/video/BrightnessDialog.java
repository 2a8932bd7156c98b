package com.fendetec.ypsk.app.shikeweilai.video;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Brightness on the 0..255 scale that the more-settings light bar uses.
 */
public class BrightnessDialog {

    /**
     * The brightness of the activity's window; when the window follows the system (a negative
     * value), the system setting is read instead, and full brightness if that cannot be read.
     */
    public static int getActivityBrightness(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        if (attributes.screenBrightness >= 0) {
            return (int) (attributes.screenBrightness * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
