/*
 * Passes two kinds of request from a view to a model and relays the answers: a general data
 * request, and a request for a live play URL for a course-info id and chapter id. Both requests
 * give the model this presenter, which then answers through onM2PDataCallBack, onM2PNotMoreData or
 * onM2PGetLivePlayUrlDataCallBack. Every answer is forwarded only while the listener is non-null,
 * so answers arriving after onDestroy are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOutLineFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IOutLineFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.OutLineFragmentModel;

/**
 * 描述：OutLineFragment界面的Presenter类
 */
public class OutLineFragmentPresenter implements IOutLineFragmentV2P, IOutLineFragmentM2P {
    private IOutLineFragmentModel mModel;//Model层变量声明
    private IOutLineFragmentDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public OutLineFragmentPresenter(IOutLineFragmentDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new OutLineFragmentModel();//在创建Presenter时，同时创建对应的Model对象
    }

    /**
     * Only the Context is sent, and any data the model loads is not handed back, since
     * onM2PDataCallBack carries no arguments.
     */
    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();//调用mListener的onNotMoreData方法
        }
    }

    @Override
    public void onGetLivePlayUrlData(String courseInfoId, String chapterId, Context context) {
        mModel.onGetLivePlayUrlData(this, courseInfoId, chapterId, context);
    }

    @Override
    public void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean bean) {
        if (mListener != null) {
            mListener.onGetLivePlayUrlDataCallBack(bean);//调用mListener的onGetLivePlayUrlDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
