/*
 * Talks to the account and update endpoints for the settings screen and reports back through
 * ISettingActivityM2P. Three methods fetch the user profile, log out and read the latest Android
 * version, each parsing its JSON reply on success. onDownloadAPK downloads an APK into the app's
 * external update folder and streams percent progress to the presenter. It then hands the finished
 * file to Tools.installApk. The methods share no state, and the caller supplies the download URL
 * and version name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISettingActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;

public class SettingActivityModel implements ISettingActivityModel {

    /**
     * The whole UserBean goes to the presenter; a reply that fails to parse produces no callback.
     */
    @Override
    public void onRequestData(ISettingActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            UserBean userBean = gson.fromJson(s, UserBean.class);
                            m2P.onM2PDataCallBack(userBean);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * Any reply that reaches onDataSuccess counts as a completed logout, and the body is not read.
     */
    @Override
    public void onLogOut(ISettingActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/user/logout")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        m2P.onLogOutDataCallBack();
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * Only the data part of VersionBean is forwarded; no comparison with the installed version
     * happens here.
     */
    @Override
    public void onUpdateVersionData(ISettingActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/default/android")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            VersionBean versionBean = gson.fromJson(s, VersionBean.class);
                            m2P.onM2PVersionDataCallBack(versionBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onDownloadAPK(ISettingActivityM2P m2P, String apkUrl, String versionName, Context context) {
        File fileDir = context.getExternalFilesDir("update");//应用外部存储的 update 目录，其他应用无法改写
        // The folder must exist before FileCallback writes into it, and mkdirs also creates any
        // missing parent.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        OkGo.<File>get(apkUrl)
                .tag(context.getClass().getSimpleName())
                .execute(new FileCallback(fileDir.getAbsolutePath(), "skwl_v" + versionName + ".apk") {
                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1. Scaling by 100 and casting truncates, so
                        // 0.537 becomes 53 and only whole percents are reported.
                        int progress1 = (int) (progress.fraction * 100f);
                        m2P.onM2PDownloadAPKProgressDataCallBack(progress1);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The presenter hears of completion before installApk receives the
                        // downloaded file from response.body().
                        m2P.onM2PDownloadAPKCompleteDataCallBack();
                        Tools.installApk(context, response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // A failed download ends too: the dialog closes and nothing is installed.
                        m2P.onM2PDownloadAPKCompleteDataCallBack();
                    }
                });
    }
}
