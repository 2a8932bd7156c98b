package com.fendetec.ypsk.mvp.module.presenter;

import android.content.Context;

/**
 * Sends the SMS code and changes the password; results reach the ChangePasswordView.
 */
public interface ChangePasswordPresenter {
    void sendCode(String phone, String type, Context context);

    void changePassword(String phone, String code, String password, String verifyPassword, Context context);

    /**
     * After this, results that still arrive are dropped.
     */
    void onDestroy();
}
