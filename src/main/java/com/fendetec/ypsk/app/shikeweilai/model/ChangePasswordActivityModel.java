/*
 * Drives the password reset flow. sendCodeData posts a phone and a type to request an SMS code,
 * and onRequestData posts the phone, the code and two password fields to the forget-password
 * endpoint. Neither method reads the response body, and each success reaches
 * IChangePasswordActivityM2P as a callback without data.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IChangePasswordActivityM2P;

public class ChangePasswordActivityModel implements IChangePasswordActivityModel{
    @Override
    public void sendCodeData(final IChangePasswordActivityM2P m2P, String phone ,String type, Context context) {
        //发送验证码
        OkGo.<String>post("https://api.courses.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("type",type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // Only reaching onDataSuccess matters here; the data string is
                            // ignored.
                            m2P.onM2PSendCodeDataCallBack();
                        } catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * password and verifypwd are sent exactly as given, and this method does not compare the two.
     */
    @Override
    public void onRequestData(final IChangePasswordActivityM2P m2P, String phone, String code,
                              String password, String verifyPassword, Context context) {
        //修改密码
        OkGo.<String>post("https://api.courses.example/mv1/user/forget-password")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("code", code)
                .params("password", password)//设置密码
                .params("verifypwd", verifyPassword)//验证密码
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                      // Unlike in sendCodeData, this call is not wrapped in a try, so an exception
                      // from the presenter propagates out of onDataSuccess.
                      m2P.onM2PForgetPassword();
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
