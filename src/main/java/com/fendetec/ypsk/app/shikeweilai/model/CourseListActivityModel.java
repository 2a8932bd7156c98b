/*
 * Fetches the years available for a subject with one OkGo GET and passes the parsed YearBean data
 * to the ICourseListActivityM2P callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.YearBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseListActivityM2P;

//课程列表的Model，获取年份
public class CourseListActivityModel implements ICourseListActivityModel {

    @Override
    public void onGetYearData(final ICourseListActivityM2P m2P, int subjectId, Context context) {
        // subject_id is an int here and is sent as a query parameter.
        OkGo.<String>get("https://api.courses.example/mv1/class-room/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            // Gson maps the body onto YearBean, and its data is forwarded as is.
                            // An exception from parsing or from the presenter is caught, and no
                            // callback follows.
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
