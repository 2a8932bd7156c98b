/*
 * Callbacks for a plan screen: one signals a finished save, the other delivers a plan's details
 * object.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.PlanDetailsBean;

public interface IAddPlanActivityDataCallBackListener {
    /**
     * 获取保存计划数据回调
     */
    void onDataCallBack();

    /**
     * 获取计划详情数据回调
     *
     * @param planDetails
     */
    void onPlanDetailsDataCallBack(PlanDetailsBean.DataBean planDetails);
}
