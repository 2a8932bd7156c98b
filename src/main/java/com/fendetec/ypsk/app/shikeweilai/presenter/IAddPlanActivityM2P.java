/*
 * Callbacks a model uses to signal a finished request and to deliver one plan's details.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.PlanDetailsBean;

/**
 * 描述： AddPlanActivity回调接口
 */
public interface IAddPlanActivityM2P {

    void onM2PDataCallBack();

    void onM2PPlanDetailsDataCallBack(PlanDetailsBean.DataBean data);
}
