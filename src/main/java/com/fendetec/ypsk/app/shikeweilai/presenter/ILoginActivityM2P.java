/*
 * Callbacks for login: boolean outcomes for login and for sending a code, a status code plus
 * message for phone binding, and success and error notices that carry no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface ILoginActivityM2P {
    //登录
    void onM2PDataCallBack(boolean data);

    //验证码
    void onM2PCodeDataCallBack(boolean data);

    //第三方登录
    void onM2PAuthSignSucceedDataCallBack();

    //绑定手机号
    void onM2PBindPhoneDataCallBack(int status, String msg);

    //错误回调
    void onM2PErrorDataCallBack();

}
