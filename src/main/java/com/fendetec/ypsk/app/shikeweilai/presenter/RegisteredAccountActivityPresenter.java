/*
 * Handles account registration and verification code requests. Both are forwarded to a model
 * created in the constructor, and each reports back only a boolean through its own callback. The
 * two results go to separate listener methods, so the view can tell a registration outcome from a
 * code-sending outcome. After onDestroy, both are discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.IRegisteredAccountActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IRegisteredAccountActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.RegisteredAccountActivityModel;

public class RegisteredAccountActivityPresenter implements IRegisteredAccountActivityV2P, IRegisteredAccountActivityM2P {

    private IRegisteredAccountActivityModel mModel;
    private IRegisteredAccountActivityDataCallBackListener mListener;

    public RegisteredAccountActivityPresenter(IRegisteredAccountActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new RegisteredAccountActivityModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(String phone, String passWord, int intentionId,Context context) {
        // Here the presenter is passed after the request data instead of first, so any added
        // argument must follow the model's own parameter order.
        mModel.onRequestData(phone,passWord,intentionId,this,context);
    }

    @Override
    public void onGetCode(String areaCode, String iphone,Context context) {
        mModel.onGetCode(areaCode,iphone,this,context);
    }

    @Override
    public void onM2PDataCallBack(boolean aBoolean) {
        if (mListener != null){
            mListener.onDataCallBack(aBoolean);
        }
    }

    @Override
    public void onM2PCodeDataCallBack(boolean aBoolean) {
        if (mListener != null){
            mListener.onCodeDataCallBack(aBoolean);
        }
    }
}
