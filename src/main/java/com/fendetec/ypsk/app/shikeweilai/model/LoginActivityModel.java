/*
 * Handles sign-in: account login, sending an SMS code and third-party authorization, each a POST
 * whose outcome goes to ILoginActivityM2P. Login and code sending use a plain StringCallback, read
 * the code field themselves and add Version, Platform, Access-Time and Sign headers. Authorization
 * goes through JsonDataCallBack. A successful login or authorization writes the token to
 * Tools.TOKEN and passes it to Tools.saveToken, and an authorization that needs a phone binding
 * goes to a separate callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fendetec.ypsk.app.shikeweilai.bean.AuthSignBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CodeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.Loginbean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILoginActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/*1. 请求数据2. 回调数据*/
public class LoginActivityModel implements ILoginActivityModel {

    @Override
    public void onRequestData(final ILoginActivityM2P m2P, final String signName, final String signPwd, final int signType, final Context context) {
        //当前时间毫秒数
        long currentTimeMillis = System.currentTimeMillis();
        // The time is read once so Access-Time and Sign use the same millisecond value; Sign
        // applies Tools.MD5Util to the timestamp text and to a fixed string, joins the two results
        // and runs Tools.MD5Util on that again. rememberMe is always 1.
        OkGo.<String>post("https://api.learning.example/mv1/user/login")
                .tag(context.getClass().getSimpleName())
                .params("signName", signName)
                .params("signPwd", signPwd)
                .params("signType", signType)
                .params("rememberMe", 1)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", currentTimeMillis + "")
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(currentTimeMillis + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            // The body is checked by hand because StringCallback does no status
                            // check; 20200 is the only code taken as success.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            if (code == 20200) {
                                Loginbean loginbean = gson.fromJson(response.body(), Loginbean.class);
                                // The token and user fields are written before the presenter is
                                // told, so code run from the callback already finds them.
                                Tools.TOKEN = loginbean.getData().getTk();
                                Tools.saveToken(Tools.TOKEN);

                                Tools.userBean.setNickname(loginbean.getData().getNickname());
                                // user_id is converted to a String for setUser_id; phone is not
                                // among the copied fields.
                                Tools.userBean.setUser_id(String.valueOf(loginbean.getData().getUser_id()));
                                Tools.userBean.setAvatar(loginbean.getData().getAvatar());
                                m2P.onM2PDataCallBack(true);
                            } else {
                                // Any other code shows the server's msg as a toast and reports
                                // failure.
                                ToastUtils.show(msg);
                                m2P.onM2PErrorDataCallBack();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and the presenter gets no
                            // callback.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error runs the StringCallback default first and then reports
                        // failure.
                        m2P.onM2PErrorDataCallBack();
                    }
                });

    }


    /**
     * 获取验证码
     * @param phone 手机号
     * @param type 验证码类型
     */
    @Override
    public void onSendCode(final ILoginActivityM2P m2P, String phone, String type, Context context) {
        //当前时间毫秒数
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same header scheme as login, with its own timestamp read once for Access-Time
        // and Sign.
        OkGo.<String>post("https://api.learning.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("type",type)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform","Android")
                .headers("Access-Time", currentTimeMillis+"")
                .headers("Sign",Tools.MD5Util(Tools.MD5Util(currentTimeMillis+"")+Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson =new Gson();
                        try {
                            // The whole body goes straight into CodeBean, and its code is compared
                            // with 20200.
                            CodeBean codeBean = gson.fromJson(response.body(), CodeBean.class);
                            if (codeBean.getCode() == 20200) {
                                m2P.onM2PCodeDataCallBack(true);
                            } else {
                                m2P.onM2PCodeDataCallBack(false);
                                ToastUtils.show(codeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A body Gson cannot read, or one that parses to null, also reports
                            // false, so every successful response ends in a presenter callback.
                            m2P.onM2PCodeDataCallBack(false);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // A transport error only runs the default handling; the presenter gets no
                        // code callback.
                        super.onError(response);
                    }
                });


    }

    /**
     * 第三方授权登录
     * @param name 授权类型
     * @param code 授权码
     */
    @Override
    public void onAuthSign(final ILoginActivityM2P m2P, String name, String code, Context context) {
        OkGo.<String>post("https://api.learning.example/mv1/authorize/auth-sign")
                .tag(context.getClass().getSimpleName())
                .params("name",name)
                .params("code",code)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Gson gson =new Gson();
                            AuthSignBean authSignBean = gson.fromJson(s, AuthSignBean.class);
                            // The new token replaces Tools.TOKEN and is saved before success is
                            // reported; a parse failure keeps the old token and sends nothing.
                            Tools.TOKEN = authSignBean.getData().getTk();
                            Tools.saveToken(Tools.TOKEN);
                            m2P.onM2PAuthSignSucceedDataCallBack();

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        // Only code 20113 is acted on; any other error code sends nothing to the
                        // presenter.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            // 20113: 需要绑定手机号
                            if (code == 20113) {
                                // optString returns the nested data object as JSON text, which is
                                // parsed again; a data value that is not an object makes that
                                // parse throw, and the error is only logged.
                                String str = jsonObject.optString("data");
                                JSONObject data = new JSONObject(str);
                                int bind_flag = data.optInt("bind_flag");
                                String bind_type = data.optString("bind_type");
                                // Missing keys inside data arrive as 0 for bind_flag and an empty
                                // string for bind_type.
                                m2P.onM2PBindPhoneDataCallBack(bind_flag, bind_type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
