/*
 * Requests for login: phone-and-code login with an int type, code sending with a String type, and
 * third-party sign-in from a data string. In each of them the Context parameter is named activity.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILoginActivityV2P extends IBaseV2P {
    //登录
    void onRequestData(String phone, String code, int type, Context activity);

    //验证码
    void onSendCode(String phone, String type, Context activity);

    //第三方登录
    void onAuthSign(String data, String type, Context activity);

}
