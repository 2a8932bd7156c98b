/*
 * Fetches the subject list with an OkGo GET tagged with the caller's simple class name. The body
 * is parsed with Gson into SubjectBean, and its DataBean list is passed to
 * IAttentionTeacherActivityM2P. A malformed response, or an exception from the presenter, is
 * caught and dropped. onDataError does nothing, so a failed load produces no callback at all.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IAttentionTeacherActivityM2P;

public class AttentionTeacherActivityModel implements IAttentionTeacherActivityModel {
    @Override
    public void onRequestData(final IAttentionTeacherActivityM2P m2P, Context context) {
        String url = "https://api.edu-app.example/mv1/subject";

        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean bean = gson.fromJson(data,SubjectBean.class);
                            m2P.onM2PDataCallBack(bean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
