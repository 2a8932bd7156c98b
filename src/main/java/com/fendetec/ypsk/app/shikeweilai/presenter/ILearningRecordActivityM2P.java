/*
 * Callbacks for learning records: one receives a list of record ListBean items, the other takes no
 * data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;

import java.util.List;

public interface ILearningRecordActivityM2P {
    void onM2PDataCallBack(List<LearningRecordBean.DataBean.ListBean> bean);

    void onM2PNotMoreData();
}
