/*
 * Relays a request without arguments from a view to a model and the model's completion signal back
 * to the view. onRequestData gives the model this presenter so it can call onM2PDataCallBack,
 * which reaches the listener only until onDestroy sets it to null.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.IPushActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IPushActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.PushActivityModel;

/**
 * 描述：PushActivity界面的Presenter类
 */
public class PushActivityPresenter implements IPushActivityV2P, IPushActivityM2P {
    private IPushActivityModel mModel;//Model层变量声明
    private IPushActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public PushActivityPresenter(IPushActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new PushActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    /**
     * No Context is passed, so the model gets nothing but this presenter to reply to.
     */
    @Override
    public void onRequestData() {
        mModel.onRequestData(this);
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
