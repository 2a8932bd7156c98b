/*
 * Loads one order by its order number and deletes orders, passing the results between a view and a
 * model. The view calls onRequestData or onDeleteOrderData, and both hand the model this
 * presenter. The model then answers through onM2PDataCallBack with an OrderBean.DataBean or
 * through onM2PDeleteOrderDataCallBack with no data. Answers go to the listener only while it is
 * set; onDestroy clears it, after which answers are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOrderDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IOrderDetailsActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.OrderDetailsActivityModel;

/**
 * 描述：OrderDetailsActivity界面的Presenter类
 */
public class OrderDetailsActivityPresenter implements IOrderDetailsActivityV2P, IOrderDetailsActivityM2P {
    private IOrderDetailsActivityModel mModel;//Model层变量声明
    private IOrderDetailsActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public OrderDetailsActivityPresenter(IOrderDetailsActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new OrderDetailsActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    @Override
    public void onRequestData(String orderNo, Context mContext) {
        mModel.onRequestData(this, orderNo, mContext);
    }

    @Override
    public void onM2PDataCallBack(OrderBean.DataBean bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onDeleteOrderData(String orderNo, Context context) {
        mModel.onDeleteOrderData(this, orderNo, context);
    }

    /**
     * The delete answer carries no result, so the view gets only a signal that the model reported
     * back.
     */
    @Override
    public void onM2PDeleteOrderDataCallBack() {
        if (mListener != null) {
            mListener.onDeleteOrderDataCallBack();//调用mListener的onDeleteOrderDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
