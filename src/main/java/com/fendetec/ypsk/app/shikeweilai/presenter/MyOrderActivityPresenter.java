/*
 * Sends an order-deletion request by id to a MyOrderActivityModel and passes the model's reply on
 * to the listener. The reply carries no data, so the listener receives only a bare notice. After
 * onDestroy the notice is dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IMyOrderActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyOrderActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyOrderActivityModel;

public class MyOrderActivityPresenter implements IMyOrderActivityV2P, IMyOrderActivityM2P {

    private IMyOrderActivityDataCallBackListener mListener;
    private IMyOrderActivityModel mModel;

    public MyOrderActivityPresenter(IMyOrderActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyOrderActivityModel();
    }

    @Override
    public void onDeleteOrderData(String id, Context context) {
        mModel.onDeleteOrderData(this, id, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack() {
        // No payload is forwarded, and the null check drops the notice after onDestroy.
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

}
