/*
 * Relays payment result requests from the pay entry screen to WXPayEntryActivityModel and passes
 * the outcome back. onM2PDataCallBack hands an order id and type to the listener, and
 * onM2PPayErrorCallBack signals an error with no details. Both relays do nothing after onDestroy
 * has cleared the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IWXPayEntryActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IWXPayEntryActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.WXPayEntryActivityModel;

public class WXPayEntryActivityPresenter implements IWXPayEntryActivityV2P, IWXPayEntryActivityM2P {

    private IWXPayEntryActivityDataCallBackListener mListener;
    private IWXPayEntryActivityModel mModel;

    public WXPayEntryActivityPresenter(IWXPayEntryActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new WXPayEntryActivityModel();
    }

    @Override
    public void onRequestData(String orderId, String type, Context context) {
        // Order id and type are forwarded unchanged, with this presenter as the reply target.
        mModel.onRequestData(this, orderId, type, context);
    }

    @Override
    public void onDestroy() {//退出
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(String orderId, String type) {
        if (mListener != null)
            mListener.onDataCallBack(orderId, type);
    }

    @Override
    public void onM2PPayErrorCallBack() {
        if (mListener != null)
            mListener.onPayErrorCallBack();
    }
}
