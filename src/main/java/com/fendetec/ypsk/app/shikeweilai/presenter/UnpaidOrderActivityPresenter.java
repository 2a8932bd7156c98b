/*
 * Connects the unpaid order screen to UnpaidOrderActivityModel. Order loading and cancellation
 * requests go to the model with this presenter as the reply target. The model's replies are
 * relayed to the listener while it is still set; after onDestroy they are silently dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IUnpaidOrderActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IUnpaidOrderActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.UnpaidOrderActivityModel;

public class UnpaidOrderActivityPresenter implements IUnpaidOrderActivityV2P, IUnpaidOrderActivityM2P {

    private IUnpaidOrderActivityDataCallBackListener mListener;
    private IUnpaidOrderActivityModel mModel;

    public UnpaidOrderActivityPresenter(IUnpaidOrderActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new UnpaidOrderActivityModel();
    }

    @Override
    public void onRequestData(String orderId, Context context) {
        mModel.onRequestData(this, orderId, context);
    }

    @Override
    public void onCancelOrderData(String orderId, Context context) {
        // Takes the same kind of order id as loading; this presenter does not check that it is
        // non-null.
        mModel.onCancelOrderData(this, orderId, context);
    }

    @Override
    public void onDestroy() {//退出
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(OrderBean.DataBean data) {
        if (mListener != null)
            mListener.onDataCallBack(data);
    }

    @Override
    public void onM2PCancelOrderDataCallBack() {
        // The cancel reply carries no payload, so the listener only receives the signal.
        if (mListener != null)
            mListener.onCancelOrderDataCallBack();
    }
}
