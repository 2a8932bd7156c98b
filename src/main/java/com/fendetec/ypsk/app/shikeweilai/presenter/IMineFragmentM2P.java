/*
 * Callbacks for the profile tab: the whole UserBean rather than its DataBean, learning totals,
 * learning records, and the sign-in status and sign-in result, both as raw ints.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;

import java.util.List;

public interface IMineFragmentM2P {
    //用户接口
    void onM2PDataCallBack(UserBean bean);

    //学习统计
    void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean bean);

    //学习目录
    void onM2PLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> bean);

    //是否签到
    void onM2PGetSignInStatusDataCallBack(int bean);
    //签到
    void onM2PSignInDataCallBack(int bean);
}
