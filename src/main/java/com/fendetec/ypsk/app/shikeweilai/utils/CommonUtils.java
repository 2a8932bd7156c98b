package com.fendetec.ypsk.app.shikeweilai.utils;

/**
 * The older screens' names for the preference and password helpers in Tools.
 */
public class CommonUtils {

    /**
     * "" when nothing is saved under the key.
     */
    public static String getString(String key) {
        return Tools.SPUtilsGet(key);
    }

    public static boolean isValidPassword(String password) {
        return Tools.checkPassword(password);
    }
}
