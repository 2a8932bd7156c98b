/*
 * Base OkGo string callback that adds signed headers to each request and then routes the reply by
 * its JSON code field to onDataSuccess, onDataError, or the verification-code login screen.
 * onStart sets the headers before sending, onSuccess or onError routes the reply, and onFinish
 * then drops the stored context. Subclasses supply only the two abstract handlers.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.mine.activity.YLaunchActivity;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonDataCallBack extends StringCallback {
    /**
     * Set in the constructor and cleared in onFinish; the 401 branch uses it to start the login
     * screen.
     */
    private Context mContext;

    public JsonDataCallBack(Context mContext) {
        this.mContext = mContext;
    }

    public abstract void onDataSuccess(String data);

    public abstract void onDataError(String data);

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Measured in seconds. The same value feeds both Access-Time and the signature, so both
        // must come from this one reading.
        long timeStamp = System.currentTimeMillis() / 1000;
        // Each part is hashed separately with Tools.MD5Util and the concatenation is hashed again,
        // so Sign changes whenever Access-Time does.
        String signText = Tools.MD5Util("" + timeStamp) + Tools.MD5Util("YOUR_SIGN_SALT");
        signText = Tools.MD5Util(signText);
        request.headers("Authorization", Tools.getToken());
        request.headers("Version", Tools.getVersionName(MainApplication.getContext()));
        request.headers("Platform", "Android");
        request.headers("Access-Time", "" + timeStamp);
        request.headers("Sign", signText);
        super.onStart(request);
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            // A missing code field reads as 0 and falls to the default branch.
            int code = jsonObject.optInt("code");
            // Codes 20113 and 20114 pass the raw body to onDataError with no toast. Code 401 calls
            // neither handler and only redirects to login.
            switch (code) {
                case 20113:
                case 20114:
                    onDataError(response.body());
                    break;
                case 20200:
                    // Exceptions thrown by subclass handlers are reported through onDataError.
                    try {
                        onDataSuccess(response.body());
                    } catch (Exception e) {
                        onDataError(response.body());
                    }
                    break;
                case 401:
                    // NEW_TASK is needed because mContext may not be an Activity. The last
                    // branch only finishes it when it is an Activity.
                    Intent intent = new Intent(mContext, YLoGoLoginVeriCodeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // YMainActivity and YLaunchActivity get the logOut extra and any other context
                    // gets tokenExpire. Of the Activity cases, only YMainActivity is left
                    // unfinished.
                    if (mContext instanceof YMainActivity) {
                        intent.putExtra("logOut", true);
                        mContext.startActivity(intent);
                    } else if (mContext instanceof YLaunchActivity) {
                        intent.putExtra("logOut", true);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    } else {
                        intent.putExtra("tokenExpire", true);
                        mContext.startActivity(intent);
                        if (mContext instanceof Activity) {
                            ((Activity) mContext).finish();
                        }
                    }
                    break;
                default:
                    // The toast and onDataError both get the server's msg, not the raw body as in
                    // the 20113 and 20114 cases.
                    String msg = jsonObject.optString("msg");
                    ShowToast.show(msg);
                    onDataError(msg);
                    break;

            }
        } catch (JSONException e) {
            // A body that is not JSON is reported through onDataError.
            e.printStackTrace();
            onDataError(response.body());
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Network and conversion failures arrive here, not at onSuccess. The user sees a fixed
        // toast and the subclass receives whatever body the response carries.
        ShowToast.show("数据请求失败");
        onDataError(response.body());
        super.onError(response);
    }

    @Override
    public void onFinish() {
        // Dropping the context once the request completes keeps the callback from holding on to
        // the screen.
        mContext = null;
        super.onFinish();
    }
}
