/*
 * Loads the user's classrooms, optionally filtered by subject, along with the subject list, and
 * passes both to an IMyCurriculumActivityM2P presenter. Each reply is parsed with Gson, and a
 * failed parse gives no callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyCurriculumActivityM2P;

public class MyCurriculumActivityModel implements IMyCurriculumActivityModel {
    @Override
    public void onMyCurriculumData(IMyCurriculumActivityM2P iM2P, int page, String subject_id, String status, Context mContext) {
        GetRequest<String> courseUrl = OkGo.<String>get("https://api.edu-app.example/mv1/user/class-room").tag(mContext.getClass().getSimpleName());
        // A null subject_id sends the request without that parameter, so no subject filter is
        // applied.
        if (subject_id != null) {
            courseUrl.params("subject_id", subject_id);
        }
        courseUrl.params("page", page).params("limit", 999).params("status", status).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                // Unlike the other classroom requests, a parse failure here does not signal no
                // more data. The presenter just gets no callback.
                try {
                    MyCurriculumBean bean = gson.fromJson(o, MyCurriculumBean.class);
                    iM2P.onM2PMyCurriculumDataCallBack(bean.getData().getList());
                    // Page 1 with pageCount 1 sends the list and then signals no more data.
                    if (page >= bean.getData().getPagination().getPageCount()) {
                        iM2P.onM2PNotMoreData();
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onGetSubjectData(IMyCurriculumActivityM2P iM2P, Context mContext) {
        // Same subject request as the main screen's, delivered through
        // onM2PGetSubjectDataCallBack.
        OkGo.<String>get("https://api.edu-app.example/mv1/subject").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    SubjectBean bean = gson.fromJson(o, SubjectBean.class);
                    iM2P.onM2PGetSubjectDataCallBack(bean.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

}
