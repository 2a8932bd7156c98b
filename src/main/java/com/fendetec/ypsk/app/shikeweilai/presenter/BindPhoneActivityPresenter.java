/*
 * Runs the phone-binding steps between a screen and a BindPhoneActivityModel. The view asks for a
 * verification code first and then submits the binding, and each request gives the model this
 * presenter for its reply. Three data-free outcomes are forwarded to the listener: code sent,
 * binding done, and error. Each is ignored after onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IBindPhoneActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.BindPhoneActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IBindPhoneActivityModel;

public class BindPhoneActivityPresenter implements IBindPhoneActivityV2P, IBindPhoneActivityM2P {

    private IBindPhoneActivityModel mModel;
    private IBindPhoneActivityDataCallBackListener mListener;

    public BindPhoneActivityPresenter(IBindPhoneActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new BindPhoneActivityModel();
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (mListener != null) {
            mListener.onSendCodeDataCallBack();
        }
    }

    @Override
    public void onM2PBindPhoneDataDataCallBack() {
        if (mListener != null) {
            mListener.onBindPhoneDataCallBack();
        }
    }

    @Override
    public void onM2PErrorDataDataCallBack() {
        if (mListener != null) {
            mListener.onErrorDataDataCallBack();
        }
    }

    /**
     * The view-side name onSendCodeData maps to the model's sendCodeData. If either name changes,
     * this pairing must change with it.
     */
    @Override
    public void onSendCodeData(String mobile, String mobileCode, Context context) {
        mModel.sendCodeData(this, mobile, mobileCode, context);
    }

    /**
     * userId, code, phone and sms are all forwarded as given; how they are combined is up to the
     * model.
     */
    @Override
    public void onBindPhoneData(String userId, int code, String phone, String sms, Context context) {
        mModel.onBindPhoneData(this, userId, code, phone, sms, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
