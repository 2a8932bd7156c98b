/*
 * Declares the settings screen's model: a data request, log out, a version update check, and an
 * APK download given its URL and file name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ISettingActivityM2P;

public interface ISettingActivityModel {
    void onRequestData(ISettingActivityM2P m2P, Context context);

    void onLogOut(ISettingActivityM2P m2P, Context context);

    void onUpdateVersionData(ISettingActivityM2P m2P, Context context);

    void onDownloadAPK(ISettingActivityM2P m2P, String url, String apkName, Context context);
}
