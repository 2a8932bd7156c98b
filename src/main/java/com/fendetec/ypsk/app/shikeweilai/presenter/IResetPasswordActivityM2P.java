/*
 * Password reset callbacks: an image code as base64, booleans for code sending, reset and image
 * code checks, and a phone check body.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IResetPasswordActivityM2P {
    void onM2PDataCallBack();
    void onM2PCodeDataCallBack(boolean bln);
    void onM2PImgCodeUrl(String base64);
    void onM2PForgetPassword(boolean bln);

    void onM2PVerifyPhone(String body);

    void onM2PVerifyImgCode(boolean b);

}
