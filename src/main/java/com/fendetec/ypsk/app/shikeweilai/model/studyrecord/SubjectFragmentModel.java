/*
 * Loads the question-bank study records and the practice statistics of a single record, parses
 * each reply with Gson and passes the results to ISubjectRecordFragmentM2P. The two requests are
 * independent of each other. getSubjectStatistic carries the caller's list position through the
 * asynchronous request and returns it unchanged alongside the parsed report.
 */
package com.fendetec.ypsk.app.shikeweilai.model.studyrecord;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;
import com.fendetec.ypsk.app.shikeweilai.net.Api;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord.ISubjectRecordFragmentM2P;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragmentModel {
    public void onListRequestData(ISubjectRecordFragmentM2P m2p, Context mContext) {
        // status is sent as the integer 1, while the course record model sends the string all.
        OkGo.<String>get(Api.subject_record)
                .tag(mContext.getClass().getSimpleName())
                .params("status", 1)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        // A parse failure here sends an empty list to the presenter, like the
                        // course record model does.
                        List<SubjectRecordBean.DataBean.ListBean> subjectList;
                        try {
                            SubjectRecordBean subjectBean = gson.fromJson(data, SubjectRecordBean.class);
                            subjectList = subjectBean.getData().getList();
                        } catch (Exception e) {
                            subjectList = new ArrayList<>();
                        }
                        // return subjectList to presenter
                        m2p.onM2PListDataCallBack(subjectList);
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * position is never sent to the server. The callback captures it and hands it back, so a
     * request made for row 3 ends in onM2PDetailDataCallBack(report, 3).
     */
    public void getSubjectStatistic(ISubjectRecordFragmentM2P m2p, Context mContext, String logExamId, int position) {
        OkGo.<String>get(Api.statistics)
                .tag(mContext.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Unlike the list request, a parse failure here produces no callback, so
                        // the presenter receives no report for that position.
                        try {
                            Gson gson = new Gson();
                            PracticeReportBean bean = gson.fromJson(data, PracticeReportBean.class);
                            m2p.onM2PDetailDataCallBack(bean, position);
                        } catch (Exception e) {
                            // ignore
                        }
                    }

                    // Error replies are not forwarded here either, so the presenter is not told
                    // that the statistics request failed.
                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
