/*
 * Three callbacks with no arguments, so the implementer learns only which call finished and
 * receives no data from it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IChangePasswordActivityM2P {
    /**
     * 发送验证码回调
     */
    void onM2PSendCodeDataCallBack();

    /**
     * 修改密码回调
     */
    void onM2PDataCallBack();
    /**
     * 忘记密码
     * */
    void onM2PForgetPassword();
}
