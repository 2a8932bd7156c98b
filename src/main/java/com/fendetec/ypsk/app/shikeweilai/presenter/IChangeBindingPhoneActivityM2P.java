/*
 * Two callbacks with no payload: one for sending the code and one for changing the bound phone.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IChangeBindingPhoneActivityM2P {
    /**
     * 发送验证码回调数据
     */
    void onM2PSendCodeDataCallBack();

    /**
     * 更换绑定手机回调
     *
     */
    void onM2PChangePhoneDataCallBack();
}
