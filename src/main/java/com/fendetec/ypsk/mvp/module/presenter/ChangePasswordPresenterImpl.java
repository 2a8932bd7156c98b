/*
 * Forwards both requests to a ChangePasswordActivityModel it creates itself, passing itself as the
 * model's callback target. It turns the model's callbacks into view calls: a sent code leads to
 * onCodeSent, while both a changed password and the forgot-password callback lead to
 * navigateToLogin. Once onDestroy clears the view, late callbacks do nothing.
 */
package com.fendetec.ypsk.mvp.module.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.model.ChangePasswordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IChangePasswordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.presenter.IChangePasswordActivityM2P;
import com.fendetec.ypsk.mvp.module.view.ChangePasswordView;

/**
 * Runs the requests through ChangePasswordActivityModel and passes its results on to the view.
 */
public class ChangePasswordPresenterImpl implements ChangePasswordPresenter, IChangePasswordActivityM2P {
    /**
     * Not final: onDestroy sets it to null, and every callback below checks for that.
     */
    private ChangePasswordView view;
    private final IChangePasswordActivityModel model;

    public ChangePasswordPresenterImpl(ChangePasswordView view) {
        this.view = view;
        this.model = new ChangePasswordActivityModel();
    }

    @Override
    public void sendCode(String phone, String type, Context context) {
        model.sendCodeData(this, phone, type, context);
    }

    @Override
    public void changePassword(String phone, String code, String password, String verifyPassword, Context context) {
        model.onRequestData(this, phone, code, password, verifyPassword, context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onM2PSendCodeDataCallBack() {
        if (view != null) {
            view.onCodeSent();
        }
    }

    @Override
    public void onM2PDataCallBack() {
        if (view != null) {
            view.navigateToLogin();
        }
    }

    /**
     * The forgot-password result is handled exactly like a changed password.
     */
    @Override
    public void onM2PForgetPassword() {
        if (view != null) {
            view.navigateToLogin();
        }
    }
}
