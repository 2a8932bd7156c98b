/*
 * Callback set for a password-reset flow, with a separate result for the phone check, the code
 * send, the image-code check and its URL, and the reset itself.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IResetPasswordActivityDataCallBackListener {

    void onVerifyPhone(String fg);

    void onCodeDataCallBack(boolean result);

    void onVerifyImgCode(boolean result);

    void onImgCodeUrl(String code_url);

    void onForgetPassword(boolean result);

    void onDataCallBack();
}
