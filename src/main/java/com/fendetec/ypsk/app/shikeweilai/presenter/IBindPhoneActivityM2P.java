/*
 * Three callbacks with no arguments, so each one only signals which outcome occurred and carries
 * no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IBindPhoneActivityM2P {
    /**
     * 发送验证码回调数据
     */
    void onM2PSendCodeDataCallBack();

    /**
     * 绑定手机接口
     *
     */
    void onM2PBindPhoneDataDataCallBack();

    /**
     * 请求回数据进行异常处理
     */
    void onM2PErrorDataDataCallBack();
}
