/*
 * Fetches one page of a teacher's class-room list, passes it to
 * ITeacherIntroduceCurriculumFragmentM2P, and signals when no further page exists.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceCurriculumFragmentM2P;

public class TeacherIntroduceCurriculumFragmentModel implements ITeacherIntroduceCurriculumFragmentModel {
    @Override
    public void onRequestData(ITeacherIntroduceCurriculumFragmentM2P m2P, int page, int type, String teacherId, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(s, CurriculumBean.class);
                            m2P.onM2PDataCallBack(curriculumBean.getData().getList());
                            // The list is delivered before the check, so on page 3 of 3 the last
                            // items arrive and then onM2PNotMoreData. pageCount 0 ends paging on
                            // page 1.
                            if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
