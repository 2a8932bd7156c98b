/*
 * Declares callbacks for a plan list: a page of plan items, a signal that a delete finished, and
 * an end-of-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.PlanBean;

import java.util.List;

public interface IStewardActivityM2P {
    void onM2PDataCallBack(List<PlanBean.DataBean.ListBean> list);
    void onM2PDeletePlanDataCallBack();
    void onNotMoreData();
}
