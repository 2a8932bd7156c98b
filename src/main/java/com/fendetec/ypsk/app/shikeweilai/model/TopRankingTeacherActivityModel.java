/*
 * Fetches the subject list from the subject endpoint and passes the parsed list to the presenter.
 * The request is tagged with the simple class name of the given context. On a parse exception or
 * an error response the presenter is not called at all.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITopRankingTeacherActivityM2P;

public class TopRankingTeacherActivityModel implements ITopRankingTeacherActivityModel {
    @Override
    public void onRequestData(final ITopRankingTeacherActivityM2P presenter, Context context) {
        OkGo.<String>get("https://api.edu.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            // Any exception here, including a null data field in the parsed bean,
                            // lands in the empty catch, so the callback is skipped.
                            presenter.onM2PDataCallBack(subjectBean.getData());
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
