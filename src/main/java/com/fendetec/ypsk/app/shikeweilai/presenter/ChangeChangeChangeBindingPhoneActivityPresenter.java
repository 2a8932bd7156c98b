/*
 * Runs the change-bound-phone steps between a screen and a ChangeBindingPhoneActivityModel. The
 * view first requests a code for a phone number and then submits the new number with that code,
 * and each request passes this presenter so the model can reply. The two data-free results are
 * relayed to the listener, and both are dropped after onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IChangeBindingPhoneActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ChangeBindingPhoneActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IChangeBindingPhoneActivityModel;

public class ChangeChangeChangeBindingPhoneActivityPresenter implements IChangeBindingPhoneActivityV2P, IChangeBindingPhoneActivityM2P {

    private IChangeBindingPhoneActivityModel mModel;

    private IChangeBindingPhoneActivityDataCallBackListener mListener;

    public ChangeChangeChangeBindingPhoneActivityPresenter(IChangeBindingPhoneActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new ChangeBindingPhoneActivityModel();
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (mListener != null) {
            mListener.onSendCodeDataCallBack();
        }
    }

    @Override
    public void onM2PChangePhoneDataCallBack() {
        if (mListener != null) {
            mListener.onChangePhoneDataCallBack();
        }
    }

    @Override
    public void onSendCodeData(String phone, String phone_code, Context context) {
        mModel.sendCodeData(this, phone, phone_code, context);
    }

    /**
     * newPhone and code go to the model unchecked, so the code from onSendCodeData must be
     * supplied by the caller.
     */
    @Override
    public void onChangePhoneData(String newPhone, String code, Context context) {
        mModel.onChangePhoneData(this, newPhone, code, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
