/*
 * Fetches one page of the user's exam log, filtered by subject id and type id. It passes the
 * entries to the topic record view with a flag that is true when page is at or past the server's
 * page count. Any exception while parsing is caught and the view is not called.
 */
package com.fendetec.ypsk.data.topic;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.ui.mine.contract.IMineTopicRecordContract;

public class TopicRecordModel {
    public void getTopicRecord(final IMineTopicRecordContract.ITopicRecordView view, final int page, String subjectId, String typeId, Context context) {
        OkGo.<String>get("https://api.quizapp.example/mv1/user/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subjectId)
                .params("type_id", typeId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        try {
                            TakeNotesBean takeNotesBean = new Gson().fromJson(jsonResult, TakeNotesBean.class);
                            // With a pageCount of 4, pages 1 to 3 give false and page 4 gives
                            // true.
                            view.renderTopicRecord(takeNotesBean.getData().getList(), page >= takeNotesBean.getData().getPagination().getPageCount());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
