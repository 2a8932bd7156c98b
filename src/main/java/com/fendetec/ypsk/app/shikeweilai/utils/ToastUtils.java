package com.fendetec.ypsk.app.shikeweilai.utils;

/**
 * The older screens' name for ShowToast.
 */
public class ToastUtils {

    public static void show(String msg) {
        ShowToast.show(msg);
    }
}
