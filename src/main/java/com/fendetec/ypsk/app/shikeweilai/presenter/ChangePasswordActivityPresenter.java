/*
 * Connects a password-change screen to a ChangePasswordActivityModel. sendCodeData requests a
 * verification code and onRequestData submits the new password, and each passes this presenter to
 * the model as its callback. Three separate outcomes reach the listener: data done, code sent, and
 * forget-password. All of them stop once onDestroy clears the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IChangePasswordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ChangePasswordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IChangePasswordActivityModel;

public class ChangePasswordActivityPresenter implements IChangePasswordActivityV2P, IChangePasswordActivityM2P {

    private IChangePasswordActivityModel mModel;
    private IChangePasswordActivityDataCallBackListener mListener;

    public ChangePasswordActivityPresenter(IChangePasswordActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new ChangePasswordActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (mListener != null) {
            mListener.onSendCodeDataCallBack();
        }
    }

    /**
     * This is a result of its own, apart from onM2PDataCallBack, so the view can react to it in a
     * different way. The model decides when it fires.
     */
    @Override
    public void onM2PForgetPassword() {
        if (mListener != null) {
            mListener.onForgetPassword();
        }
    }

    @Override
    public void sendCodeData(String phone, String phone_code, Context context) {
        mModel.sendCodeData(this, phone, phone_code, context);
    }

    /**
     * new_password and agree_password are both passed on, but this presenter does not compare
     * them, so any match check lies with the caller or the model.
     */
    @Override
    public void onRequestData(String phone, String code, String new_password, String agree_password, Context context) {
        mModel.onRequestData(this, phone, code, new_password, agree_password, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
