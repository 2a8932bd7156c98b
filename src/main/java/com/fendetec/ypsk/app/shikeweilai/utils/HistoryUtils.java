package com.fendetec.ypsk.app.shikeweilai.utils;

/**
 * Remembers the subject picked last, in the same preferences as Tools.
 */
public class HistoryUtils {
    private static final String HISTORY_ID = "historyId";
    private static final String HISTORY_NAME = "historyName";

    public static void saveHistoryId(String id) {
        Tools.SPUtilsSave(HISTORY_ID, id);
    }

    public static void saveHistoryName(String name) {
        Tools.SPUtilsSave(HISTORY_NAME, name);
    }
}
