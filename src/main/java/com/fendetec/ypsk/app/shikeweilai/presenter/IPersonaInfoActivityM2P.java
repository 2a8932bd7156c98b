/*
 * Callback contract for a profile screen: a whole UserBean and, separately, its DataBean, the
 * subject list, an avatar URL, and a payload-free signal after unbinding.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;

import java.util.List;

public interface IPersonaInfoActivityM2P {
    void onM2PDataCallBack(UserBean body);
    void onM2PUserInfoDataCallBack(UserBean.DataBean userInfo);
    void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);
    void onM2PHeadData(String avatarUrl);
    void onM2PonBindCancelDataCallBack();
}
