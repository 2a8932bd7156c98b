/*
 * Declares callbacks for a settings screen. They deliver user data and version data, report that
 * logout finished, and track an APK download through int progress updates followed by one
 * completion call.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;

public interface ISettingActivityM2P {
    void onM2PDataCallBack(UserBean bean);
    void onM2PVersionDataCallBack(VersionBean.DataBean bean);
    void onLogOutDataCallBack();
    void onM2PDownloadAPKProgressDataCallBack(int progress);
    /**
     * The download ended, also when it failed.
     */
    void onM2PDownloadAPKCompleteDataCallBack();
}
