/*
 * Success callbacks for sending a verification code and for confirming a phone number change.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IChangeBindingPhoneActivityDataCallBackListener {
    /**
     * 验证码发送成功回调
     */
    void onSendCodeDataCallBack();

    /**
     * 确认修改手机号成功回调，
     */
    void onChangePhoneDataCallBack();

}
