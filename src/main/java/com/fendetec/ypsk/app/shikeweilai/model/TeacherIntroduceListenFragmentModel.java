/*
 * Fetches one page of a teacher's audition class-rooms and hands it to
 * ITeacherIntroduceListenFragmentM2P. Every request adds a fixed extend=course parameter. After
 * the list, onM2PNotMoreData follows once page reaches the reply's page count.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceListenFragmentM2P;

public class TeacherIntroduceListenFragmentModel implements ITeacherIntroduceListenFragmentModel {
    @Override
    public void onRequestData(ITeacherIntroduceListenFragmentM2P m2P, int page, String teacher_id, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacher_id)
                .params("extend","course")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            AuditionCourseBean auditionCourseBean = gson.fromJson(s, AuditionCourseBean.class);
                            m2P.onM2PDataCallBack(auditionCourseBean.getData().getList());
                            // Page 2 with pageCount 2 delivers its list and then ends paging; page
                            // 1 with pageCount 2 delivers only the list.
                            if (page >= auditionCourseBean.getData().getPagination().getPageCount()) {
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
