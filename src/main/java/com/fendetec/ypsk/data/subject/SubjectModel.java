/*
 * Fetches the subject list and delivers it to one of four views: home page, test page, lesson
 * center or topic record. All four overloads send the same GET with no parameters, tagged with the
 * caller's class name, and differ only in which view method receives the result. Each reads only
 * the list of the first data group, so a response whose data list is empty throws inside the try
 * block and the view is never called. Other parse errors are caught the same way.
 */
package com.fendetec.ypsk.data.subject;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.ui.home.presenter.contract.IHomePageContract;
import com.fendetec.ypsk.ui.lesson.contract.ILessonCenterContract;
import com.fendetec.ypsk.ui.mine.contract.IMineTopicRecordContract;
import com.fendetec.ypsk.ui.test.contract.ITestContract;

public class SubjectModel {
    public void getSubjectData(final IHomePageContract.IHomedPageView homedPageView, Context ctx) {
        OkGo.<String>get("https://api.quizapp.example/mv1/subject")
                .tag(ctx.getClass().getSimpleName())
                .execute(new JsonDataCallBack(ctx) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(jsonResult, SubjectBean.class);
                            // Only getData().get(0) is read. If data holds groups A and B, only
                            // A's list reaches the home page and B is dropped.
                            homedPageView.renderSubjectData(subjectBean.getData().get(0).getList());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });

    }

    /**
     * Test page overload. The result goes to renderSubjects on the test page view, not to the
     * topic record view's method of the same name.
     */
    public void getSubjectData(final ITestContract.ITestPageView testPageView, Context ctx) {
        OkGo.<String>get("https://api.quizapp.example/mv1/subject")
                .tag(ctx.getClass().getSimpleName())
                .execute(new JsonDataCallBack(ctx) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(jsonResult, SubjectBean.class);
                            testPageView.renderSubjects(subjectBean.getData().get(0).getList());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });


    }

    /**
     * Lesson center overload, rendering through renderLessonSubjectData. The request and parsing
     * match the other overloads, so any change to the endpoint or the parsing has to be made in
     * all four.
     */
    public void getSubjectData(final ILessonCenterContract.ILessonCenterSubjectView homedPageView, Context ctx) {
        OkGo.<String>get("https://api.quizapp.example/mv1/subject")
                .tag(ctx.getClass().getSimpleName())
                .execute(new JsonDataCallBack(ctx) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(jsonResult, SubjectBean.class);
                            homedPageView.renderLessonSubjectData(subjectBean.getData().get(0).getList());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * Topic record overload. The same view type is also filled by ExamModel.getExamType and
     * TopicRecordModel.getTopicRecord.
     */
    public void getSubjectData(final IMineTopicRecordContract.ITopicRecordView view, Context context) {
        OkGo.<String>get("https://api.quizapp.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(jsonResult, SubjectBean.class);
                            view.renderSubjects(subjectBean.getData().get(0).getList());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

}
