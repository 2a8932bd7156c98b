/*
 * Drives the password-reset flow against the server: fetch an image captcha, check the typed
 * captcha, send an SMS code, check that code to obtain a verify token, then submit the new
 * password with that token. Each step is a separate call whose result reaches the presenter
 * through its own callback, and onForgetPassword sends the verify_token that onVerifySmsCode
 * passes to the presenter. The POSTs carry the same Version, Platform, Access-Time and Sign
 * headers, derived from one timestamp per request, and only a code of 20200 is treated as success.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fendetec.ypsk.app.shikeweilai.bean.CodeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PhoneVerifyBean;
import com.fendetec.ypsk.app.shikeweilai.presenter.IResetPasswordActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivityModel implements IResetPasswordActivityModel {

    @Override
    public void onRequestData(IResetPasswordActivityM2P m2P) {

    }

    @Override
    public void onGetImgCode(final IResetPasswordActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/user/captcha")
                .tag(context.getClass().getSimpleName())
                .params("refresh", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            String url = jb.optString("url");
                            m2P.onM2PImgCodeUrl(url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onVerifyImgCode(final IResetPasswordActivityM2P m2P, String imgCode, String v, Context context) {
        long stamp = System.currentTimeMillis();
        // v is sent alongside the typed code; the presenter hears only about success, while any
        // other code shows the server's msg as a toast.
        OkGo.<String>post("https://api.learning.example/mv1/user/captcha-validate")
                .tag(context.getClass().getSimpleName())
                .params("code", imgCode)
                .params("v", v)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + stamp)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(stamp + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            int code = jb.optInt("code");
                            String msg = jb.optString("msg");
                            if(code==20200){
                                m2P.onM2PVerifyImgCode(true);
                            }else{
                                ToastUtils.show(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onSendCode(final IResetPasswordActivityM2P m2P, String phone, String type, Context context) {
        long stamp = System.currentTimeMillis();
        // Same request and handling as the registration SMS send: false is reported on a non-20200
        // code or a parse failure, true only on 20200.
        OkGo.<String>post("https://api.learning.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("type", type)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + stamp)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(stamp + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try{
                            CodeBean bean = gson.fromJson(response.body(), CodeBean.class);
                            if(bean.getCode()==20200){
                                m2P.onM2PCodeDataCallBack(true);
                            }else{
                                m2P.onM2PCodeDataCallBack(false);
                                ToastUtils.show(bean.getMsg());
                            }
                        }catch(Exception e){
                            m2P.onM2PCodeDataCallBack(false);

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onVerifySmsCode(final IResetPasswordActivityM2P m2P, String phone, String smsCode, Context context) {
        long stamp = System.currentTimeMillis();
        OkGo.<String>post("https://api.learning.example/mv1/user/forget-validate")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("code", smsCode)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + stamp)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(stamp + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            int code = jb.optInt("code");
                            String msg = jb.optString("msg");
                            if(code==20200){
                                // The body is parsed twice: first as a JSONObject to read code and
                                // msg, then, only on success, with Gson into PhoneVerifyBean to
                                // pull data.verify_token.
                                PhoneVerifyBean bean = new Gson().fromJson(response.body(), PhoneVerifyBean.class);
                                m2P.onM2PVerifyPhone(bean.getData().getVerify_token());
                            }else{
                                ToastUtils.show(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onForgetPassword(final IResetPasswordActivityM2P m2P, String phone, String smsCode, String pwd, String reqPwd, String verifyToken, Context context) {
        long stamp = System.currentTimeMillis();
        OkGo.<String>post("https://api.learning.example/mv1/user/forget-password")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("code", smsCode)
                .params("password", pwd)
                .params("verifypwd", reqPwd)
                .params("verify_token", verifyToken)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + stamp)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(stamp + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            int code = jb.optInt("code");
                            String msg = jb.optString("msg");
                            if(code==20200){
                                // On success the server's msg is shown before the presenter is
                                // told, so the user sees the server's text on both outcomes.
                                ToastUtils.show(msg);
                                m2P.onM2PForgetPassword(true);
                            }else{
                                ToastUtils.show(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
