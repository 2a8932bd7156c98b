/*
 * Implementers must supply the code-sending and phone-binding requests plus onDestroy from
 * IBaseV2P, and every request also takes an Android Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IBindPhoneActivityV2P extends IBaseV2P {
    /**
     * 发送验证码
     */
    void onSendCodeData(String phone, String type, Context context);

    /**
     * 绑定手机号
     */
    void onBindPhoneData(String phone, int sex, String qq,String weChat,Context context);
}
