/*
 * Loads data for a topic-record screen through three separate GET requests: a paged exam log
 * filtered by subject and type, the list of exam types, and the subject list. Each call parses the
 * response with Gson and reports to its own presenter callback. Only the paged request tells the
 * presenter when paging is over, either because the last page was reached or because parsing
 * failed. All requests are tagged with the context's simple class name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITopicRecordActivityM2P;

public class TopicRecordActivityModel implements ITopicRecordActivityModel {

    @Override
    public void onRequestData(final ITopicRecordActivityM2P presenter, final int page, String subject_id, String type_id, Context context) {
        OkGo.<String>get("https://api.edu.example/mv1/user/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subject_id)
                .params("type_id", type_id)

                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        try {
                            Gson gson = new Gson();
                            TakeNotesBean takeNotesBean = gson.fromJson(data, TakeNotesBean.class);
                            // The list is delivered before the last-page check, so the final
                            // page's items still reach the presenter.
                            presenter.onM2PDataCallBack(takeNotesBean.getData().getList());

                            // For example, with a pageCount of 3, page 2 only delivers the list,
                            // while page 3 delivers it and then signals that no more data exists.
                            if (page >= takeNotesBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();

                            }
                        } catch (Exception c) {
                            // A failed parse, or a missing data or pagination object, also ends
                            // paging. If only the pagination lookup fails, the presenter has
                            // already received the list before this call.
                            presenter.onM2PNotMoreData();
                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });

    }

    @Override
    public void onGetTopicType(final ITopicRecordActivityM2P presenter, int is_vip,Context context) {
        OkGo.<String>get("https://api.edu.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip",is_vip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeBean = gson.fromJson(data, TypeListBean.class);
                            presenter.onM2PGetTopicTypeDataCallBack(typeBean.getData());
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetSubjectData(final ITopicRecordActivityM2P presenter, Context context) {
        OkGo.<String>get("https://api.edu.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            presenter.onM2PGetSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception c) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });

    }
}
