/*
 * Drives a plan list screen: it asks StewardActivityModel for a page of plans for a given day and
 * for deletion of a plan by id. Model replies come back through this presenter and are forwarded
 * to the view listener while it is non-null. onNotMoreData lacks the M2P prefix but plays the same
 * role as the other model callbacks. onDestroy detaches the view.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.PlanBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IStewardActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IStewardActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.StewardActivityModel;

import java.util.List;

public class StewardActivityPresenter implements IStewardActivityV2P, IStewardActivityM2P {
    private IStewardActivityDataCallBackListener mListener;
    private IStewardActivityModel mModel;

    public StewardActivityPresenter(IStewardActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new StewardActivityModel();

    }


    @Override
    public void onM2PDataCallBack(List<PlanBean.DataBean.ListBean> courseListBeans) {
        if (mListener != null) {
            mListener.onDataCallBack(courseListBeans);
        }
    }

    @Override
    public void onM2PDeletePlanDataCallBack() {
        if(mListener != null){
            mListener.onDeletePlanDataCallBack();
        }
    }

    @Override
    public void onNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(final int page, String forDay, Context context) {
        mModel.onRequestData(this,page,forDay,context);
    }

    @Override
    public void onDeletePlanData(String id, Context context) {
        mModel.onDeletePlanData(this,id,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
