/*
 * Callbacks for a password change screen; onForgetPassword is a third signal beside code sent and
 * change confirmed.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IChangePasswordActivityDataCallBackListener {
    /**
     * 验证码发送成功回调
     */
    void onSendCodeDataCallBack();

    /**
     * 确认修改密码成功回调
     */
    void onDataCallBack();

    void onForgetPassword();


}
