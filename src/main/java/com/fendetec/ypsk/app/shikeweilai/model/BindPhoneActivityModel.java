/*
 * Sends an SMS verification code and binds a phone number to an account, reporting both to
 * IBindPhoneActivityM2P. On a successful bind, the tk value from the response becomes Tools.TOKEN
 * and is saved through Tools.saveToken before the presenter is told, so code running after that
 * callback sees the new token. On a failed bind, only an error body whose code is 20114 is passed
 * on; other errors are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AuthSignBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IBindPhoneActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivityModel implements IBindPhoneActivityModel {

    @Override
    public void sendCodeData(final IBindPhoneActivityM2P m2P, String context, String fg, Context tag) {
        String url = "https://api.edu-app.example/mv1/sms/send";
        OkGo.<String>post(url)
                .tag(tag.getClass().getSimpleName())
                .params("phone",context)
                .params("type",fg)
                .execute(new JsonDataCallBack(tag) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // Success carries no parsed data; the presenter only learns that the
                            // send request succeeded.
                            m2P.onM2PSendCodeDataCallBack();
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onBindPhoneData(final IBindPhoneActivityM2P m2P, String bind_type, int bind_flag, String phone, String code, Context context) {
        String url = "https://api.edu-app.example/mv1/authorize/bind-user";
        OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("bind_type",bind_type)
                .params("bind_flag",bind_flag)
                .params("phone",phone)
                .params("code",code)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            AuthSignBean bean = gson.fromJson(data, AuthSignBean.class);
                            // The token is set in memory and then persisted, both before the
                            // presenter callback, so a parse failure earlier in the try leaves the
                            // old token untouched and skips the callback.
                            Tools.TOKEN = bean.getData().getTk();
                            Tools.saveToken(Tools.TOKEN);
                            m2P.onM2PBindPhoneDataDataCallBack();
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String data) {
                        try {
                            // The error body is parsed as JSON to read code; optInt yields 0 when
                            // the key is absent, so only an explicit 20114 triggers the error
                            // callback.
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.optInt("code");
                            if (code == 20114){
                                m2P.onM2PErrorDataDataCallBack();
                            }
                        } catch (JSONException e) {
                            // A non-JSON error body only prints a stack trace and gives the
                            // presenter no callback.
                            e.printStackTrace();
                        }


                    }
                });
    }
}
