package com.fendetec.ypsk.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendetec.ypsk.base.Constant;

/**
 * 描述：本地偏好设置，保存所选科目及首次进入的标记
 */
public class PreferenceHelper {
    private static final String PREFERENCE_NAME = "ypsk_preference";
    private final SharedPreferences sp;

    public PreferenceHelper(Context context) {
        sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Id of the selected subject, "" until one is picked.
     */
    public String getSubjectString() {
        return sp.getString(Constant.SUBJECT_ID, "");
    }

    public void putSubjectString(String subjectId) {
        sp.edit().putString(Constant.SUBJECT_ID, subjectId).apply();
    }

    /**
     * Position of the selected subject in the subject list, 0 until one is picked.
     */
    public int getSubjectInt() {
        return sp.getInt(Constant.SUBJECT_SELECT, 0);
    }

    public void putSubjectInt(int position) {
        sp.edit().putInt(Constant.SUBJECT_SELECT, position).apply();
    }

    /**
     * True until the home page has opened the subject picker once.
     */
    public boolean isFirstHome() {
        return sp.getBoolean(Constant.FIRST_HOME, true);
    }

    public void setFirstHome(boolean firstHome) {
        sp.edit().putBoolean(Constant.FIRST_HOME, firstHome).apply();
    }
}
