package com.fendetec.ypsk.app.shikeweilai.iview;

/**
 * 回调
 */

public interface IBindPhoneActivityDataCallBackListener {

    /**
     * 发送验证码成功回调
     */
    void onSendCodeDataCallBack();

    /**
     * 绑定手机成功回调
     */
    void onBindPhoneDataCallBack();

    /**
     * 用户数据请求失败回调
     */
    void onErrorDataDataCallBack();

}
