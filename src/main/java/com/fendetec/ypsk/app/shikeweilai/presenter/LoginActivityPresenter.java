/*
 * Mediates login between a view and its model, covering login with an account and code, sending a
 * verification code to a phone number with an area code, and signing in by openId and group name.
 * Each request hands the presenter to the model as its callback. The model's replies are relayed
 * to the listener until onDestroy clears it: a login result, a code-sent flag, an auth-sign
 * success, a bind-phone code with an openId, or a generic error.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.ILoginActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILoginActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LoginActivityModel;

public class LoginActivityPresenter implements ILoginActivityV2P, ILoginActivityM2P {

    private ILoginActivityDataCallBackListener mListener;
    private ILoginActivityModel mModel;

    public LoginActivityPresenter(ILoginActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LoginActivityModel();
    }

    @Override
    public void onM2PDataCallBack(boolean isLogin) {
        if (mListener != null) {
            mListener.onDataCallBack(isLogin);
        }
    }

    @Override
    public void onM2PCodeDataCallBack(boolean isSend) {
        if (mListener != null) {
            mListener.onCodeDataCallBack(isSend);
        }
    }

    @Override
    public void onM2PAuthSignSucceedDataCallBack() {
        if (mListener != null) {
            mListener.onAuthSignSucceedDataCallBack();
        }
    }

    /**
     * Both the code and the openId come from the model untouched, so the listener decides what
     * each code value means.
     */
    @Override
    public void onM2PBindPhoneDataCallBack(int code, String openId) {
        if (mListener != null) {
            mListener.onBindPhoneDataCallBack(code, openId);
        }
    }

    @Override
    public void onM2PErrorDataCallBack() {
        if (mListener != null) {
            mListener.onErrorDataCallBack();
        }
    }

    /**
     * The type argument is forwarded unchanged to the model alongside the account and code.
     */
    @Override
    public void onRequestData(String account, String code, int type, Context context) {
        mModel.onRequestData(this, account, code, type, context);
    }

    @Override
    public void onSendCode(String phone, String areaCode, Context context) {
        mModel.onSendCode(this, phone, areaCode, context);
    }

    @Override
    public void onAuthSign(String openId, String groupName, Context context) {
        mModel.onAuthSign(this, openId, groupName, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
