/*
 * The password request takes the new password and its repeated entry as separate Strings; the code
 * request is named sendCodeData, without the on prefix the other request uses.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IChangePasswordActivityV2P extends IBaseV2P {
    /**
     * 获取验证码
     */
    void sendCodeData(String phone, String type, Context context);

    /**
     * 更改密码
     */
    void onRequestData(String phone, String code, String newPassword, String rePassword, Context context);
}
