/*
 * Callbacks for a personal info view: a whole UserBean, subject entries, the inner user data bean,
 * an argument-free bind-cancel notice, and a head string.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;

import java.util.List;

public interface IPersonaInfoActivityDataCallBackListener {
    void onDataCallBack(UserBean bean);

    void onSubjectDataCallBack(List<SubjectBean.DataBean> beans);

    void onUserInfoDataCallBack(UserBean.DataBean bean);

    void onBindCancelDataCallBack();

    void onHeadData(String s);
}
