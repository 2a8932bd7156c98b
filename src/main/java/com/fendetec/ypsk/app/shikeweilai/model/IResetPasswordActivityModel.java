/*
 * Declares the reset password model: fetching and checking an image code, sending and checking an
 * SMS code, and a forget-password call. That last call carries the phone, the password twice, the
 * SMS code and the image code. onRequestData takes only the M2P object.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IResetPasswordActivityM2P;

public interface IResetPasswordActivityModel {
    void onRequestData(IResetPasswordActivityM2P m2P);

    void onVerifyImgCode(IResetPasswordActivityM2P m2P, String phone, String code, Context context);

    void onVerifySmsCode(IResetPasswordActivityM2P m2P, String phone, String code, Context context);

    void onGetImgCode(IResetPasswordActivityM2P m2P, Context context);

    void onSendCode(IResetPasswordActivityM2P m2P, String phone, String type, Context context);

    void onForgetPassword(IResetPasswordActivityM2P m2P, String phone, String password, String repassword, String code, String img_code, Context context);
}
