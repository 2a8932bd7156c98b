/*
 * Sends a text content string and a file from a view to a model, and reports completion back.
 * onRequestData and onUploadData each pass this presenter to the model, which answers through
 * onM2PDataCallBack (no payload) or onM2PUploadDataCallBack (a String). Answers reach the listener
 * only while it is non-null, and that stops once onDestroy runs.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IOpinionActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IOpinionActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.OpinionActivityModel;

import java.io.File;

/**
 * 描述：OpinionActivity界面的Presenter类
 */
public class OpinionActivityPresenter implements IOpinionActivityV2P, IOpinionActivityM2P {
    private IOpinionActivityModel mModel;//Model层变量声明
    private IOpinionActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public OpinionActivityPresenter(IOpinionActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new OpinionActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    @Override
    public void onRequestData(String content, Context context) {
        mModel.onRequestData(this, content, context);
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onUploadData(File file, Context context) {
        mModel.onUploadData(this, file, context);
    }

    /**
     * The String from the model is passed on unchanged; this presenter does not parse it.
     */
    @Override
    public void onM2PUploadDataCallBack(String data) {
        if (mListener != null) {
            mListener.onUploadDataCallBack(data);//调用mListener的onUploadDataCallBack方法
        }
    }

    /**
     * Calling it twice is harmless; the model itself is not released.
     */
    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
