/*
 * Callbacks for class-time data: a list of time records, one DataBean of totals, and a method
 * without data that shares its name with the end-of-list signal used by the other screens.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;

import java.util.List;

public interface ILearningTimeActivityM2P {
    //上课时间记录数据
    void onM2PDataCallBack(List<LearningTimeBean.DataBean.ListBean> bean);

    //上课时间统计数据
    void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean bean);

    void onM2PNotMoreData();
}
