/*
 * Sends the sign-up request and the SMS verification code request for account registration. Both
 * are OkGo POSTs carrying Version, Platform, Access-Time and Sign headers, and both use a plain
 * StringCallback, so the response code is checked here rather than by a shared JSON callback. Only
 * a response code of 20200 counts as success; other codes show the server's msg as a toast.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fendetec.ypsk.app.shikeweilai.bean.CodeBean;
import com.fendetec.ypsk.app.shikeweilai.presenter.IRegisteredAccountActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredAccountActivityModel implements IRegisteredAccountActivityModel {

    @Override
    public void onRequestData(String phone,String pwd, int code,final IRegisteredAccountActivityM2P m2P, Context context) {
        // One timestamp feeds both Access-Time and Sign, so the two headers agree; reading the
        // clock twice could make them differ.
        long stamp = System.currentTimeMillis();
        OkGo.<String>post("https://api.learning.example/mv1/user/register")
                .tag(context.getClass().getSimpleName())
                .params("userPhone",phone)
                .params("userPwd",pwd)
                .params("code",code)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + stamp)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(stamp + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jb = new JSONObject(response.body());
                    // optInt yields 0 when code is missing, which falls into the failure branch.
                    int code = jb.optInt("code");
                    String msg = jb.optString("msg");
                    // On success the presenter gets true; on any other code it gets no callback,
                    // only the toast, and a body that is not JSON is only logged.
                    if(code==20200) {
                        m2P.onM2PDataCallBack(true);
                    }else{
                        ToastUtils.show(msg);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Transport errors go to the StringCallback default handling; the presenter is not
                // called.
                super.onError(response);
            }
        });
    }

    @Override
    public void onGetCode(String phone, String type, final IRegisteredAccountActivityM2P m2P, Context context) {
        long stamp = System.currentTimeMillis();
        OkGo.<String>post("https://api.learning.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("type",type)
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
                            // Unlike registration, this path reports false to the presenter on
                            // both a non-20200 code and a parse failure, so every reply that
                            // reaches onSuccess produces a callback.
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


}
