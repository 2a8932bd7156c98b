/*
 * Sends user feedback to the server. onUploadData uploads one file as a multipart parameter and
 * hands the URL from the reply to the presenter. onRequestData posts a JSON body and signals only
 * that it completed. Each call reports only through the presenter passed in.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.UploadBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOpinionActivityM2P;

import java.io.File;

public class OpinionActivityModel implements IOpinionActivityModel {
    @Override
    public void onRequestData(final IOpinionActivityM2P m2P, String data, Context context) {
        OkGo.<String>post("https://api.school.example/mv1/feed-back/add")
                .tag(context.getClass().getSimpleName())
                .upJson(data)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        m2P.onM2PDataCallBack();
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onUploadData(final IOpinionActivityM2P m2P, File file, Context context) {
        OkGo.<String>post("https://api.school.example/mv1/file/upload")
                .tag(context.getClass().getSimpleName())
                .params("file", file)
                .params("type", "feedback ")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            UploadBean uploadBean = gson.fromJson(s, UploadBean.class);
                            // If the reply has no data part, getUrl throws, the catch takes it,
                            // and the presenter hears nothing.
                            m2P.onM2PUploadDataCallBack(uploadBean.getData().getUrl());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
