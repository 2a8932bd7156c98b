/*
 * Callbacks that hand learning-record list items to a view, with a separate argument-free signal
 * for no more data.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;

import java.util.List;

public interface ILearningRecordActivityDataCallBackListener {
    void onDataCallBack(List<LearningRecordBean.DataBean.ListBean> beans);
    void onNotMoreData();
}
