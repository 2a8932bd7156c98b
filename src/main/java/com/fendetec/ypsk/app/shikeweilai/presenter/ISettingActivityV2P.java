package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares what a settings screen can request: user data, a version check, logout, and an APK
 * download given a URL and a name.
 */
public interface ISettingActivityV2P extends IBaseV2P {
    void onRequestData(Context context);
    void onUpdateVersionData(Context context);
    void onLogOut(Context context);
    void onDownloadAPK(String url, String name,Context context);
}
