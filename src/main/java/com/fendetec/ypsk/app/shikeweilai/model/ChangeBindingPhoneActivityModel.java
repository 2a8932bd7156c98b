/*
 * Requests an SMS verification code and then submits the new phone number with that code, both as
 * OkGo POST form requests, and reports each success to IChangeBindingPhoneActivityM2P through a
 * callback without arguments. The response body is never parsed, so success means only that
 * onDataSuccess was reached.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IChangeBindingPhoneActivityM2P;

public class ChangeBindingPhoneActivityModel implements IChangeBindingPhoneActivityModel {
    /**
     * phone and type are posted unchanged, and this method checks neither value.
     */
    @Override
    public void sendCodeData(final IChangeBindingPhoneActivityM2P m2P, String phone, String type, Context context) {
        //发送验证码
        OkGo.<String>post("https://api.courses.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("type",type)
                .execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    // The data string is ignored; the presenter is told only that the send went
                    // through.
                    m2P.onM2PSendCodeDataCallBack();
                } catch (Exception e){
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }

    @Override
    public void onChangePhoneData(final IChangeBindingPhoneActivityM2P m2P, String phone, String code, Context context) {
        //修改手机号
        OkGo.<String>post("https://api.courses.example/mv1/user/change-phone")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
               try {
                   // The presenter call runs inside the try, so an exception it throws is caught
                   // and dropped here.
                   m2P.onM2PChangePhoneDataCallBack();
               } catch (Exception e){
               }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }
}
