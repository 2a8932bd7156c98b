/*
 * Connects a view to its model for five operations: loading user info, saving profile fields,
 * uploading a head image file, loading a subject list, and a bind-cancel request by type. Each
 * request passes this presenter to the model, and each reply returns unchanged through its own
 * onM2P method to the matching listener call. Every reply is null-checked against the listener, so
 * after onDestroy replies are ignored.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPersonaInfoActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IPersonaInfoActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.PersonaInfoActivityModel;

import java.io.File;
import java.util.List;

/**
 * 描述：PersonaInfoActivity界面的Presenter类
 */
public class PersonaInfoActivityPresenter implements IPersonaInfoActivityV2P, IPersonaInfoActivityM2P {
    private IPersonaInfoActivityModel mModel;//Model层变量声明
    private IPersonaInfoActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public PersonaInfoActivityPresenter(IPersonaInfoActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new PersonaInfoActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    @Override
    public void onGetUserInfoData(Context context) {
        mModel.onGetUserInfoData(this, context);
    }

    /**
     * Takes the whole UserBean, whereas onM2PUserInfoDataCallBack takes only its DataBean; the two
     * go to different listener methods, onDataCallBack and onUserInfoDataCallBack.
     */
    @Override
    public void onM2PDataCallBack(UserBean bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);//调用mListener的onDataCallBack方法
        }
    }

    /**
     * All eight String fields and the Context go to the model in the same order; none is checked
     * or trimmed here, so empty or null values reach the model as given.
     */
    @Override
    public void onRequestData(String nickname, String type, String content, String province, String city, String district, String address, String certificate, Context context) {
        mModel.onRequestData(this, nickname, type, content, province, city, district, address, certificate, context);
    }

    @Override
    public void onM2PUserInfoDataCallBack(UserBean.DataBean bean) {
        if (mListener != null) {
            mListener.onUserInfoDataCallBack(bean);//调用mListener的onUserInfoDataCallBack方法
        }
    }

    @Override
    public void onUpLoadingHeadImg(File file, Context context) {
        mModel.onUpLoadingHeadImg(this, file, context);
    }

    @Override
    public void onM2PHeadData(String url) {
        if (mListener != null) {
            mListener.onHeadData(url);//调用mListener的onHeadData方法
        }
    }

    @Override
    public void onGetSubjectList(Context context) {
        mModel.onGetSubjectList(this, context);
    }

    /**
     * The subject list is passed by reference, so the view gets the same List object the model
     * supplied.
     */
    @Override
    public void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> bean) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(bean);//调用mListener的onSubjectDataCallBack方法
        }
    }

    @Override
    public void onBindCancelData(String type, Context context) {
        mModel.onBindCancelData(this, type, context);
    }

    @Override
    public void onM2PonBindCancelDataCallBack() {
        if (mListener != null) {
            mListener.onBindCancelDataCallBack();//调用mListener的onBindCancelDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
