/*
 * Callbacks for the mine fragment: a whole UserBean rather than its inner data bean,
 * learning-record items, a learning-total bean, and separate integer statuses for the sign-in
 * query and for signing in.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;

import java.util.List;

public interface IMineFragmentDataCallBackListener {
    void onDataCallBack(UserBean bean);

    void onLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> beans);

    void onLearningTotalDataCallBack(LearningTotalBean.DataBean bean);

    void onGetSignInStatusDataCallBack(int status);

    void onSignInDataCallBack(int status);
}
