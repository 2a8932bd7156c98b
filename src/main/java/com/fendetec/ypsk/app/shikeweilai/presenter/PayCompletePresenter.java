/*
 * Asks a model about an order by its order number and hands the model's String reply to a view.
 * onRequestData gives the model this presenter so it can answer through onM2PDataCallBack. That
 * method forwards the String unchanged while the listener is set; after onDestroy the reply is
 * dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IPayCompleteDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IPayCompleteModel;
import com.fendetec.ypsk.app.shikeweilai.model.PayCompleteModel;

/**
 * 描述：PayComplete界面的Presenter类
 */
public class PayCompletePresenter implements IPayCompleteV2P, IPayCompleteM2P {
    private IPayCompleteModel mModel;//Model层变量声明
    private IPayCompleteDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public PayCompletePresenter(IPayCompleteDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new PayCompleteModel();//在创建Presenter时，同时创建对应的Model对象
    }

    @Override
    public void onRequestData(String orderNo, Context context) {
        mModel.onRequestData(this, orderNo, context);
    }

    /**
     * The null check keeps a reply that arrives after onDestroy from throwing a
     * NullPointerException.
     */
    @Override
    public void onM2PDataCallBack(String data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
