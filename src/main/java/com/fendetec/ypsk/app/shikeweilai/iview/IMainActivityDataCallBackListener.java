/*
 * Callbacks for the main view: subject lists, updated user data, the user's current subject,
 * version update data, and a phone number string. An APK download reaches the view as int progress
 * values and is then closed by a single completion call.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;

import java.util.List;

public interface IMainActivityDataCallBackListener {
    void onDataCallBack(List<SubjectBean.DataBean> beans);

    void onUpdateSubjectDataCallBack(UserBean.DataBean bean);

    void onSubjectDataCallBack(UserBean.DataBean.SubjectBean bean);

    void onUpdateVersionDataCallBack(VersionBean.DataBean bean);

    void onGetPhoneDataCallBack(String tel);

    void onDownloadAPKProgressDataCallBack(int progress);

    /**
     * The download ended, also when it failed.
     */
    void onDownloadAPKCompleteDataCallBack();
}
