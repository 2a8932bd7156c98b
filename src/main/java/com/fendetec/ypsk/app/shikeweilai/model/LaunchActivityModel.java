/*
 * Loads the signed-in user's profile at launch and copies nickname, avatar, user id and phone into
 * the shared Tools.userBean. It then tells the presenter the load finished and stores the phone
 * through Tools.SPUtilsSave under the key userPhone. An error response goes to onM2PError instead.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILaunchActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/*1. 请求数据2. 回调数据*/
public class LaunchActivityModel implements ILaunchActivityModel {
    @Override
    public void onRequestData(final Context context, final  ILaunchActivityM2P launchActivityM2P) {
        OkGo.<String>get("https://api.learning.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            UserBean userBean = new Gson().fromJson(s, UserBean.class);
                            // Fields are copied one at a time, so a null data object throws before
                            // any of them change and no callback fires; a failure partway leaves
                            // the earlier fields updated.
                            Tools.userBean.setNickname(userBean.getData().getNickname());
                            Tools.userBean.setAvatar(userBean.getData().getAvatar());
                            Tools.userBean.setUser_id(userBean.getData().getUser_id());
                            Tools.userBean.setPhone(userBean.getData().getPhone());
                            launchActivityM2P.onM2PDataCallBack();
                            // The phone is stored only after the presenter callback has run.
                            Tools.SPUtilsSave("userPhone", userBean.getData().getPhone());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        launchActivityM2P.onM2PError();
                    }
                });
    }
}
