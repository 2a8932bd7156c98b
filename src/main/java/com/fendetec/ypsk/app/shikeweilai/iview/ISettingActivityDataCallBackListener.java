/*
 * Callback for a settings screen that delivers user data, logout completion, version info, and APK
 * download progress and completion.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;

public interface ISettingActivityDataCallBackListener {
    /**
     * Delivers the whole UserBean rather than its inner data, unlike the version callback below.
     */
    void onDataCallBack(UserBean data);

    //退出登录回调
    void onLogOutDataCallBack();

    //版本信息回调
    void onVersionDataCallBack(VersionBean.DataBean data);

    //下载结束回调，失败时也回调
    void onDownloadAPKCompleteDataCallBack();

    //下载进度回调
    void onDownloadAPKProgressDataCallBack(int progress);
}
