/*
 * Fetches the question-bank lists for one screen from a remote JSON API: exam-room items, test
 * papers, sections, one section's detail, subjects, years, exam types and sync-test volumes. Each
 * method builds an OkGo GET tagged with the calling context's simple class name, runs it through
 * JsonDataCallBack, parses the body with Gson into a bean and hands the result to the
 * IQuestionListActivityM2P presenter. The paged methods share one rule: after delivering a page
 * they call onM2PNotMoreData when the requested page is at or past the server's page count, and
 * they also call it when parsing or field access throws.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.YearBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionListActivityM2P;
import com.fendetec.ypsk.data.bean.SyncTestBean;

public class QuestionListActivityModel implements IQuestionListActivityModel {

    @Override
    public void onRequestData(final IQuestionListActivityM2P m2P, String subjectId,final int page, int year, Context context) {

        // The tag is the simple class name of the context, so every request started from one
        // screen shares a tag, which OkGo can use to cancel them together.
        GetRequest getRequest = OkGo.get("https://api.learning.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName());
        // A year of 0 means no year filter: the parameter is left off entirely rather than sent as
        // 0.
        if(year!=0){
            getRequest.params("year",year);
        }
        getRequest.params("subject_id",subjectId)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            InformationBean bean = gson.fromJson(result, InformationBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // Worked example: with page 3 and a page count of 3 the list is
                            // delivered and then onM2PNotMoreData fires; with page 2 of 3 only the
                            // list is delivered.
                            if(page>=bean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        }catch(Exception e){
                            m2P.onM2PNotMoreData();
                        }
                    }

                    // A network error reaches only this empty handler, so the presenter receives
                    // neither a list nor an end signal for this page.
                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

    /**
     * Same paging flow as onRequestData but against the exam endpoint, with type_id added and the
     * list sent to onM2PonTestPaperDataCallBack.
     */
    @Override
    public void onTestPaperData(final IQuestionListActivityM2P m2P, final int page, int year, String type,String subjectId, Context context) {

        GetRequest getRequest = OkGo.get("https://api.learning.example/mv1/exam")
                .tag(context.getClass().getSimpleName());
        // As in onRequestData, year 0 leaves the year filter off.
        if(year!=0){
            getRequest.params("year",year);
        }

        getRequest
                .params("subject_id",subjectId)
                .params("page", page)
                .params("type_id",type)
                .execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String result) {
                Gson gson = new Gson();
                try {
                    ExaminationPaperBean bean = gson.fromJson(result, ExaminationPaperBean.class);
                    m2P.onM2PonTestPaperDataCallBack(bean.getData().getList());
                    if(page>=bean.getData().getPagination().getPageCount()){
                        m2P.onM2PNotMoreData();
                    }
                }catch(Exception e){
                    m2P.onM2PNotMoreData();
                }
            }

            @Override
            public void onDataError(String errormsg) {

            }
        });
    }

    /**
     * Sections are paged by subject only; no year or type filter is sent here.
     */
    @Override
    public void onSectionData(final IQuestionListActivityM2P m2P, String subjectId,final int page, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/section")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            SectionBean bean = gson.fromJson(result, SectionBean.class);
                            m2P.onM2PSectionDataCallBack(bean.getData().getList());
                            if(page>=bean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        }catch(Exception e){
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

    /**
     * Loads one section's detail rather than a page: the whole response is parsed as
     * SectionBean.DataBean.ListBean and its getData() is passed on.
     */
    @Override
    public void onSectionListData(final IQuestionListActivityM2P m2P, final int sectionId, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id",sectionId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            SectionBean.DataBean.ListBean bean = gson.fromJson(result, SectionBean.DataBean.ListBean.class);
                            // sectionId is echoed back with the data so the presenter can match
                            // the reply to its section.
                            m2P.onM2PSectionListDataCallBack(sectionId, bean.getData());

                        }catch(Exception e){
                            // Unlike the paged methods, both a parse failure and a network error
                            // report null for this section, so a failed load still produces a
                            // reply carrying the section id.
                            m2P.onM2PSectionListDataCallBack(sectionId, null);
                        }
                    }

                    @Override
                    public void onDataError(String errormsg) {
                        m2P.onM2PSectionListDataCallBack(sectionId, null);
                    }
                });
    }

    /**
     * Subjects, years and types are single lookups with no paging; a parse failure is dropped and
     * the presenter gets no callback.
     */
    @Override
    public void onGetSubjectData(final IQuestionListActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean bean = gson.fromJson(result, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(bean.getData());
                        }catch(Exception e){}
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

    /**
     * Years are filtered by subject_id, which is an int here while the paged methods take it as a
     * String.
     */
    @Override
    public void onGetYearData(final IQuestionListActivityM2P m2P, int subjectId, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/exam/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            YearBean bean = gson.fromJson(result, YearBean.class);
                            m2P.onM2PYearDataCallBack(bean.getData());
                        }catch(Exception e){}
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

    /**
     * is_vip is passed through unchanged as an int query parameter.
     */
    @Override
    public void onGetTopicType(final IQuestionListActivityM2P m2P, int isVip, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip",isVip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean bean = gson.fromJson(result, TypeListBean.class);
                            m2P.onM2PGetTopicTypeDataCallBack(bean.getData());
                        }catch(Exception e){}
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

    /**
     * Unlike the other paged methods, the page number travels with the list to renderSyncTestList,
     * so the receiver knows which page each list belongs to.
     */
    @Override
    public void getSyncTest(final IQuestionListActivityM2P m2P, final String subjectId, final int page, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/section/volume")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            SyncTestBean bean = gson.fromJson(result, SyncTestBean.class);
                            m2P.renderSyncTestList(page,bean.getData().getList());
                            if(page>=bean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        }catch(Exception e){
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }
}
