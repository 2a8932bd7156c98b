/*
 * Fetches exam calendar details for one subject through OkGo, tagged with the caller's class name.
 * The body is parsed with Gson into CalendarDetailsBean, and its data object is passed to the
 * IExamCalendarActivityM2P presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamCalendarActivityM2P;

public class ExamCalendarActivityModel implements IExamCalendarActivityModel {
    /**
     * subject_id is sent as the given string. The data object goes to the presenter without
     * checks. If the body cannot be parsed or is empty, the exception is swallowed and the
     * presenter receives no callback at all.
     */
    @Override
    public void onCalendarDetails(IExamCalendarActivityM2P presenter, String subjectId, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/calendar-ex")
                .params("subject_id", subjectId)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            CalendarDetailsBean calendarDetailsBean = new Gson().fromJson(response, CalendarDetailsBean.class);
                            presenter.onM2PCalendarDetailsDataCallBack(calendarDetailsBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
