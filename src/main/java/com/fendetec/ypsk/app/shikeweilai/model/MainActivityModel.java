/*
 * Fetches the main screen's data from the app's API with OkGo and hands each parsed result to an
 * IMainActivityM2P presenter. It covers the subject list, the Android version record, the customer
 * service phone, the user's subject and phone, the result of changing the subject, and an APK
 * download. Each JSON request is tagged with the simple class name of the passed Context and
 * parsed with Gson inside a try block, so a parse error or a missing field ends that request with
 * no presenter callback. Failures routed to onDataError are ignored here.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.fendetec.ypsk.app.shikeweilai.bean.PhoneBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMainActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;

public class MainActivityModel implements IMainActivityModel {

    @Override
    public void onRequestData(IMainActivityM2P iM2P, Context mContext) {
        // Requests the subject list. The tag is the caller Context's simple class name, so all
        // requests from one screen share a tag that OkGo can cancel together.
        OkGo.<String>get("https://api.edu-app.example/mv1/subject").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    SubjectBean bean = gson.fromJson(o, SubjectBean.class);
                    // Only the data part of the reply reaches the presenter. A JSON error is
                    // caught below and nothing is sent.
                    iM2P.onM2PDataCallBack(bean.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onUpdateVersionData(IMainActivityM2P iM2P, Context mContext) {
        // Fetches the Android version record and passes its data object to the presenter
        // unchanged.
        OkGo.<String>get("https://api.edu-app.example/mv1/default/android").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    VersionBean bean = gson.fromJson(o, VersionBean.class);
                    iM2P.onM2PVersionDataCallBack(bean.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onGetPhoneData(IMainActivityM2P iM2P, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/default/system").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    PhoneBean bean = gson.fromJson(o, PhoneBean.class);
                    // Strips every hyphen from the service phone, so 400-123-4567 becomes
                    // 4001234567. A missing data object or phone throws, is caught, and no
                    // callback fires.
                    String phone = bean.getData().getCustomer_service_phone().replace("-", "");
                    iM2P.onM2PGetPhoneDataCallBack(phone);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onGetUserInfoData(IMainActivityM2P iM2P, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/user/info").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    UserBean bean = gson.fromJson(o, UserBean.class);
                    // The subject goes to the presenter before the phone is stored. If that
                    // callback throws, nothing is saved under the key userPhone.
                    iM2P.onM2PSubjectDataCallBack(bean.getData().getSubject());
                    Tools.SPUtilsSave("userPhone", bean.getData().getPhone());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onUpdateUserInfoData(IMainActivityM2P iM2P, String subjecId, Context mContext) {
        // Posts the chosen id as the form field subject_id. The reply is parsed as the same
        // UserBean the info request uses, and its data object goes to the presenter.
        OkGo.<String>post("https://api.edu-app.example/mv1/user/info").tag(mContext.getClass().getSimpleName()).params("subject_id", subjecId).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                try {
                    UserBean bean = new Gson().fromJson(o, UserBean.class);
                    iM2P.onM2PUpdateSubjectDataCallBack(bean.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onDownloadAPK(IMainActivityM2P iM2P, String apkUrl, String apkFilename, Context mContext) {
        //下载的文件放在应用外部存储的 update 目录
        File file = mContext.getExternalFilesDir("update");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The download is written to the update folder, always under the file name skwl.apk.
        OkGo.<File>get(apkUrl).tag(mContext.getClass().getSimpleName()).execute(new FileCallback(file.getAbsolutePath(), "skwl.apk") {
            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1. Scaling by 100 and casting to int truncates to a
                // whole percent, so 0.456 becomes 45.
                int process = (int) (progress.fraction * 100);
                iM2P.onM2PDownloadAPKProgressDataCallBack(process);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // Hands the downloaded file to Tools.installApk, then ends the process 500 ms
                // later rather than at once, so the install call has returned before the process
                // is killed.
                Tools.installApk(mContext, response.body());
                // new Handler() binds to the looper of the thread running onSuccess, and the
                // delayed kill runs on that looper.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                //退出整个应用程序
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }, 500);
            }

            @Override
            public void onError(Response<File> response) {
                // A failed download only sends the completion callback, with no error detail. The
                // process keeps running.
                iM2P.onM2PDownloadAPKCompleteDataCallBack();
            }
        });
    }


}
