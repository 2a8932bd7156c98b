/*
 * Callbacks for a learning-time view: list items arrive through one method, a single
 * learning-total bean through another, and an argument-free call reports no more data.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;

import java.util.List;

public interface ILearningTimeActivityDataCallBackListener {
    void onDataCallBack(List<LearningTimeBean.DataBean.ListBean> beans);

    void onLearningTotalDataCallBack(LearningTotalBean.DataBean bean);

    void onNotMoreData();
}
