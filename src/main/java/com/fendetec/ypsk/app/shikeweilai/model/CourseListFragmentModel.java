/*
 * Loads one page of class rooms for the course list fragment, filtered by type, subject and an
 * optional year, and forwards the list to ICourseListFragmentM2P. It sends onNotMoreData on the
 * last page, on a parse failure and on a request error, so all three end paging.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseListFragmentM2P;

/**
 * 课程列表的页面，数据的获取，数据的刷新
 */
public class CourseListFragmentModel implements ICourseListFragmentModel {

    //课程列表
    @Override
    public void onRequestData(final ICourseListFragmentM2P m2P, final int page, int type, int subjectId, final int year, Context context) {
        GetRequest<String> getRequest = OkGo.<String>get("https://api.courses.example/mv1/class-room")
                .tag(context.getClass().getSimpleName());
        // A year of 0 leaves the filter out; any other value is sent.
        if (year != 0) {
            getRequest.params("year", year);
        }
        // limit is fixed at 10 for every request.
        getRequest.params("page", page)
                .params("classroom_type", type)
                .params("subject_id", subjectId)
                .params("limit", 10)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            CourseListBean courseListBean = gson.fromJson(data, CourseListBean.class);
                            m2P.onM2PDataCallBack(courseListBean.getData().getList());
                            // For example, page 5 with pageCount 5 ends paging after page 5's list
                            // has been delivered.
                            if (page >= courseListBean.getData().getPagination().getPageCount()) {
                                m2P.onNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                        // Unlike the other models in this package, this one ends paging on a
                        // request error as well.
                        m2P.onNotMoreData();
                    }
                });
    }

}
