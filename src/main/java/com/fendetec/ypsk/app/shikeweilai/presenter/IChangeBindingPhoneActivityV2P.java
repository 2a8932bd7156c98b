/*
 * Both requests take the phone number as a String; code sending also takes a type string, and
 * phone changing takes the entered code.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IChangeBindingPhoneActivityV2P extends IBaseV2P {
    /**
     * 发送验证码
     */
    void onSendCodeData(String phone, String type, Context context);

    /**
     * 更换绑定手机号
     */
    void onChangePhoneData(String phone, String code, Context context);
}
