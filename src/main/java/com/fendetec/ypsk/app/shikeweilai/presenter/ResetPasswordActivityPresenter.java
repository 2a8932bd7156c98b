/*
 * Backs a password reset flow split into separate calls: fetch an image code, verify it, send an
 * SMS code, verify that code, and submit the new password. Each call is forwarded to a model
 * created in the constructor, with this presenter as the callback. Each result returns through its
 * own model callback to the matching listener method. The order of the steps is left to the view;
 * this presenter keeps no flow state beyond the listener, which onDestroy clears.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IResetPasswordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IResetPasswordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.ResetPasswordActivityModel;

public class ResetPasswordActivityPresenter implements IResetPasswordActivityV2P, IResetPasswordActivityM2P {

    private IResetPasswordActivityModel mModel;
    private IResetPasswordActivityDataCallBackListener mListener;

    public ResetPasswordActivityPresenter(IResetPasswordActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new ResetPasswordActivityModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData() {
        // Unlike the other requests, this one takes no context, and its result arrives with no
        // payload through onM2PDataCallBack.
        mModel.onRequestData(this);
    }

    @Override
    public void onGetImgCode(Context context) {
        mModel.onGetImgCode(this,context);
    }

    @Override
    public void onVerifyImgCode(String code, String key,Context context) {
        mModel.onVerifyImgCode(this,code,key,context);
    }

    @Override
    public void onSendCode(String phone, String key,Context context) {
        mModel.onSendCode(this,phone,key,context);
    }

    @Override
    public void onVerifySmsCode(String phone, String code, Context context) {
        mModel.onVerifySmsCode(this,phone,code,context);
    }

    @Override
    public void onForgetPassword(String phone, String password, String cPassword, String code, String clientId,Context context) {
        mModel.onForgetPassword(this,phone,password,cPassword,code,clientId,context);
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null){
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PImgCodeUrl(String imageUrl) {
        if (mListener != null){
            mListener.onImgCodeUrl(imageUrl);
        }
    }

    @Override
    public void onM2PVerifyImgCode(boolean aBoolean) {
        if (mListener != null){
            mListener.onVerifyImgCode(aBoolean);
        }
    }

    @Override
    public void onM2PCodeDataCallBack(boolean aBoolean) {
        if (mListener != null){
            mListener.onCodeDataCallBack(aBoolean);
        }
    }

    @Override
    public void onM2PVerifyPhone(String phone) {
        // Relays a phone number string from the model rather than a success flag, unlike the other
        // verification callbacks.
        if (mListener != null){
            mListener.onVerifyPhone(phone);
        }
    }

    @Override
    public void onM2PForgetPassword(boolean aBoolean) {
        if (mListener != null){
            mListener.onForgetPassword(aBoolean);
        }
    }
}
