/*
 * Relays a request from a view to a model and the model's completion signal back, with no data
 * either way and no Context. onRequestData hands this presenter to the model, and
 * onM2PDataCallBack calls the listener only while it is set.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.IPracticeTestActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IPracticeTestActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.PracticeTestActivityModel;

/**
 * 描述：PracticeTestActivity界面的Presenter类
 */
public class PracticeTestActivityPresenter implements IPracticeTestActivityV2P, IPracticeTestActivityM2P {
    private IPracticeTestActivityModel mModel;//Model层变量声明
    private IPracticeTestActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public PracticeTestActivityPresenter(IPracticeTestActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new PracticeTestActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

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

    /**
     * Only the listener is cleared; a later model reply is absorbed by the null check in
     * onM2PDataCallBack.
     */
    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
