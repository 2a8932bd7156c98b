/*
 * Loads the data for the daily-practice screen: paged exam papers filtered by type and subject and
 * optionally by year, the year and subject lists behind those filters, paged special-practice
 * sections and a section's detail, and the answer record of an exam. Every request is tagged with
 * the Context's simple class name, and each success body is parsed with Gson before the matching
 * IDailyPracticeActivityM2P method is called. The two paged requests report the end of the list
 * through onM2PNotMoreData, and they do so also when parsing fails. Section detail always answers
 * with the id it was asked for, passing null data when it fails.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AnswerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.YearBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IDailyPracticeActivityM2P;

/************************************************************************
 @describe：  每日一练页面数据管理
 *************************************************************************/

public class DailyPracticeActivityModel implements IDailyPracticeActivityModel {


    /*** 刷题细分数据 ****/

    //请求试卷数据
    @Override
    public void onRequestData(final IDailyPracticeActivityM2P m2P, final int page, int type_id, int subject_id, int year, Context context){
        // The request is held in a variable because the year parameter is added conditionally
        // before the remaining parameters and execute are chained on.
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.exam-app.example/mv1/exam")
                .tag(context.getClass().getSimpleName());
        // A year of 0 means no year filter, so the parameter is left out entirely. A non-zero year
        // is sent along with page, type_id and subject_id.
        if (year!=0){
            stringGetRequest.params("year", year);
        }
        stringGetRequest.params("page", page)
                .params("type_id", type_id)
                .params("subject_id", subject_id)

                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            ExaminationPaperBean data = gson.fromJson(msg, ExaminationPaperBean.class);
                            m2P.onM2PDataCallBack(data.getData().getList());
                            // The list is delivered first. When page is equal to or beyond
                            // pageCount, for example page 5 of 5, the end of data is also
                            // signalled.
                            if (page >= data.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            // A parse failure is reported as "no more data" rather than as an
                            // error, so the presenter receives no list but learns that paging has
                            // ended.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //获取年份列表*
    @Override
    public void onGetYearList(final IDailyPracticeActivityM2P m2P, int subject_id, Context context) {
        // Fetches the exam years available for the subject and forwards the parsed list.
        OkGo.<String>get("https://api.exam-app.example/mv1/exam/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            YearBean data = gson.fromJson(msg, YearBean.class);
                            m2P.onM2PYearDataCallBack(data.getData());

                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
    //获取科目列表*
    @Override
    public void onGetSubjectsData(final IDailyPracticeActivityM2P m2P, int parent_id, Context context) {
        // Fetches the child subjects of parent_id and forwards the parsed list. Failures produce
        // no callback.
        OkGo.<String>get("https://api.exam-app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .params("parent_id", parent_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            SubjectListBean data = gson.fromJson(msg, SubjectListBean.class);
                            m2P.onM2PSubjectListDataCallBack(data.getData());

                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
    /*** 刷题细分数据 ****/



    /*** 专项练习数据 ****/
    //请求专项练习数据
    @Override
    public void onSectionData(final IDailyPracticeActivityM2P m2P, int subject_id, final int page, Context context) {
        // Special-practice sections are paged the same way as exam papers, with the same
        // end-of-data rules below.
        OkGo.<String>get("https://api.exam-app.example/mv1/section")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            SectionBean data = gson.fromJson(msg, SectionBean.class);
                            m2P.onM2PSectionDataCallBack(data.getData().getList());
                            // For example, page 1 with pageCount 1 delivers the sections and
                            // immediately signals that there are no more.
                            if (page >= data.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    @Override
    public void onSectionListData(final IDailyPracticeActivityM2P m2P, final int subject_id, Context context) {
        // The argument named subject_id is sent as section_id, so callers pass a section id here.
        // The response is parsed as SectionBean.DataBean.ListBean, and its getData is forwarded.
        OkGo.<String>get("https://api.exam-app.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id", subject_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            SectionBean.DataBean.ListBean data = gson.fromJson(msg, SectionBean.DataBean.ListBean.class);
                            // Success, a parse failure and a server error all call
                            // onM2PSectionListDataCallBack with the requested id, and the failures
                            // pass null data. This lets the presenter tell which section a result,
                            // or a failure, belongs to.
                            m2P.onM2PSectionListDataCallBack(subject_id, data.getData());
                        }catch (Exception e){
                            m2P.onM2PSectionListDataCallBack(subject_id, null);
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                        m2P.onM2PSectionListDataCallBack(subject_id, null);
                    }
                });
    }
    /*** 专项练习数据 ****/
    @Override
    public void onGetAnswerIdData(final IDailyPracticeActivityM2P m2P, int subject_id, Context context) {
        // The argument named subject_id is sent as exam_id. The answer record's id and its exam_id
        // are forwarded together.
        OkGo.<String>get("https://api.exam-app.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", subject_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            AnswerBean data = gson.fromJson(msg, AnswerBean.class);
                            m2P.onM2PAnswerIdDataCallBack(data.getData().getId(),data.getData().getExam_id());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }



}
