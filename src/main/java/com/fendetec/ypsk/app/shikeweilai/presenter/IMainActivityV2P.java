/*
 * Requests for the main screen: the subject list, the phone number, user info, a subject update
 * keyed by a String keyword, a version check, and an APK download from a URL to a save path.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMainActivityV2P extends IBaseV2P {
    //科目列表
    void onRequestData(Context context);

    //电话
    void onGetPhoneData(Context context);

    //科目数据
    void onGetUserInfoData(Context context);

    //更新科目数据
    void onUpdateUserInfoData(String keyword, Context context);

    //版本号
    void onUpdateVersionData(Context context);

    //下载
    void onDownloadAPK(String url, String savePath, Context context);
}
