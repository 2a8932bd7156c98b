/*
 * Supplies the course center screen through three OkGo GET requests: the subject list, the years
 * offered for a subject, and a paged class-room list filtered by type, subject and an optional
 * year. Each request parses its response with Gson and reports to ICourseCenterActivityM2P. Only
 * the paged request also reports when no more pages exist.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.YearBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseCenterActivityM2P;

/**
 * 课程中心的页面，数据获取，网络请求Model
 */
public class CourseCenterActivityModel implements ICourseCenterActivityModel {
    @Override
    public void onGetSubjectData(final ICourseCenterActivityM2P m2P, Context context) {
        //获取科目
        OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            // Any exception here, including one thrown by the presenter, is
                            // caught, and no subject callback is made.
                            m2P.onM2PGetSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void onCurriculumData(final ICourseCenterActivityM2P m2P, final int page, int type, String subjectId, int year, Context context) {

        GetRequest<String> getRequest = OkGo.<String>get("https://api.courses.example/mv1/class-room")
                .tag(context.getClass().getSimpleName());
        // 0 is the value for all years and leaves the year parameter out. Any other value is sent
        // as given.
        if (year != 0) {
            //年份不为零 默认是全部
            getRequest.params("year", year);
        }
        // subject_id here is the caller's String, while onGetYearData takes an int; both go out as
        // query text.
        getRequest.params("page", page)
                .params("classroom_type", type)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(data, CurriculumBean.class);
                            m2P.onM2PCurriculumDataCallBack(curriculumBean.getData().getList());
                            // When page reaches pageCount, for example page 4 of 4, the presenter
                            // gets the last list and then onM2PNotMoreData.
                            if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // Also reached when the data or pagination object is null, which ends
                            // paging.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void onGetYearData(final ICourseCenterActivityM2P m2P, int subjectId, Context context) {
        // Uses the same endpoint and parameter as CourseListActivityModel.onGetYearData.
        OkGo.<String>get("https://api.courses.example/mv1/class-room/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            // If parsing fails, no year callback is made.
                            YearBean yearBean = gson.fromJson(data, YearBean.class);
                            m2P.onM2PYearDataCallBack(yearBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
