/*
 * Request contract for a password reset flow: fetch an image code, check it with the phone, send
 * an SMS code, check that code, and submit the new password.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IResetPasswordActivityV2P extends IBaseV2P {
    void onRequestData();
    void onGetImgCode(Context context);
    void onSendCode(String phone,String imgCode, Context context);
    /**
     * The type string comes first, then the phone, the password and its confirmation, and the
     * code.
     */
    void onForgetPassword(String type,String phone, String password, String confirmPassword,String code, Context context);

    void onVerifyImgCode(String phone, String imgCode,Context context);

    void onVerifySmsCode(String phone, String code, Context context);

}
