/*
 * Connects a plan-editing screen to an AddPlanActivityModel. The view calls onRequestData to
 * submit a plan or onPlanDetailsData to load one, and each call hands this presenter to the model
 * as the object to answer. The model answers through the onM2P methods, which pass the result on
 * to the listener. The listener is the only changing state, and after onDestroy clears it, any
 * further model answer is dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.PlanDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IAddPlanActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.AddPlanActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IAddPlanActivityModel;

public class AddPlanActivityPresenter implements IAddPlanActivityV2P, IAddPlanActivityM2P {

    private IAddPlanActivityModel mModel;
    private IAddPlanActivityDataCallBackListener mListener;

    /**
     * One model is built per presenter and never replaced, so every request from this instance
     * goes to the same model object.
     */
    public AddPlanActivityPresenter(IAddPlanActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new AddPlanActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PPlanDetailsDataCallBack(PlanDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onPlanDetailsDataCallBack(dataBean);
        }
    }

    @Override
    public void onRequestData(String planId, String title, String starttime, String exceedtime, String notes, Context context) {
        mModel.onRequestData(this, planId, title, starttime, exceedtime, notes, context);
    }

    @Override
    public void onPlanDetailsData(String planId, Context context) {
        mModel.onPlanDetailsData(this, planId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
