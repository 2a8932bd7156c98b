/*
 * Carries an order-payment flow between a view and a model. Each request method passes this
 * presenter and its arguments to the model, which replies through the onM2P methods. Each reply is
 * forwarded unchanged to the listener, but only while onDestroy has not set it to null. Requests
 * and replies are separate calls, so the view learns a result only through its listener, never
 * from a return value.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WXPayBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOrderPayActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IOrderPayActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.OrderPayActivityModel;

/**
 * 描述：OrderPayActivity界面的Presenter类
 */
public class OrderPayActivityPresenter implements IOrderPayActivityV2P, IOrderPayActivityM2P {
    private IOrderPayActivityModel mModel;//Model层变量声明
    private IOrderPayActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public OrderPayActivityPresenter(IOrderPayActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new OrderPayActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    @Override
    public void onRequestData(String orderNo, Context context) {
        mModel.onRequestData(this, orderNo, context);
    }

    @Override
    public void onM2PDataCallBack(OrderBean.DataBean bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);//调用mListener的onDataCallBack方法
        }
    }

    /**
     * Sends the same order number as onRequestData, but to a separate model method.
     */
    @Override
    public void onOrderRequestData(String orderNo, Context context) {
        mModel.onOrderRequestData(this, orderNo, context);
    }

    @Override
    public void onSubmitOrderData(String coupons, Context context) {
        mModel.onSubmitOrderData(this, coupons, context);
    }

    /**
     * The pay id arrives here as an int, while onPaymentData and onPayResultData take a String
     * payId, so a value carried from this reply into those calls needs converting.
     */
    @Override
    public void onM2PCreatePayDataCallBack(int payId) {
        if (mListener != null) {
            mListener.onCreatePayDataCallBack(payId);//调用mListener的onCreatePayDataCallBack方法
        }
    }

    @Override
    public void onPaymentData(int paymentMethod, String payId, Context context) {
        mModel.onPaymentData(this, paymentMethod, payId, context);
    }

    /**
     * The two payment replies are kept apart: this one carries a String, the next a
     * WXPayBean.DataBean, and neither is inspected here.
     */
    @Override
    public void onM2PALiPayDataCallBack(String data) {
        if (mListener != null) {
            mListener.onALiPayDataCallBack(data);//调用mListener的onALiPayDataCallBack方法
        }
    }

    @Override
    public void onM2PWXPayDataCallBack(WXPayBean.DataBean bean) {
        if (mListener != null) {
            mListener.onWXPayDataCallBack(bean);//调用mListener的onWXPayDataCallBack方法
        }
    }

    @Override
    public void onPayResultData(String payId, Context context) {
        mModel.onPayResultData(this, payId, context);
    }

    @Override
    public void onM2PPayResultDataCallBack(String type, String msg) {
        if (mListener != null) {
            mListener.onPayResultDataCallBack(type, msg);//调用mListener的onPayResultDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
