/*
 * Loads paged teacher lists for a ranking screen, from the teacher new-list endpoint and from the
 * favorite-teacher endpoint. Both methods send page and subject_id through an OkGo GET with
 * JsonDataCallBack, parse the body into RankingTeacherBean and feed the same onM2PDataCallBack, so
 * the callback itself does not say which endpoint a page came from. After a page at or beyond the
 * reported page count, or on any parse failure, they call onM2PNotMoreData.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IRankingTeacherFragmentM2P;

public class RankingTeacherFragmentModel implements IRankingTeacherFragmentModel {

    @Override
    public void onRequestData(final IRankingTeacherFragmentM2P m2P,final int page,int subjectId, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/teacher/new-list")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        // A parse error ends loading by telling the presenter no further pages
                        // exist.
                        try {
                            Gson gson = new Gson();
                            RankingTeacherBean bean = gson.fromJson(result, RankingTeacherBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // For example, a request for page 1 when the page count is 1 delivers
                            // the list and ends paging at once; a page count of 0 ends it as well.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    // A network error reaches only this empty handler, so the presenter gets
                    // neither a list nor an end signal.
                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

    /**
     * Same flow as onRequestData against a different endpoint; results go to the same presenter
     * callback, so the caller has to track which of the two it started.
     */
    @Override
    public void onAttentionTeacherData(final IRankingTeacherFragmentM2P m2P, final int page, int subjectId, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/user/favorite-teacher")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            RankingTeacherBean bean = gson.fromJson(result, RankingTeacherBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }
}
