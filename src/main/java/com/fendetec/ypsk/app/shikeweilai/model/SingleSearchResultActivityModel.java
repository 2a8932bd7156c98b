/*
 * Runs the same paged keyword search as SearchResultListFragmentModel but reports to
 * ISingleSearchResultActivityM2P. onRequestData sends subject, page, type and keyword. The reply
 * is parsed into the bean chosen by type, and that page's list goes to the matching callback.
 * onM2PNotMoreData follows once page reaches the page count. Any exception while parsing or
 * delivering the reply becomes onM2PNotData, and the caller keeps the page number.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISingleSearchResultActivityM2P;

public class SingleSearchResultActivityModel implements ISingleSearchResultActivityModel {

    @Override
    public void onRequestData(ISingleSearchResultActivityM2P m2P,String subject ,String type, int page, String keyword,Context context) {
        // Tagged with the caller's simple class name, the key OkGo uses to cancel a screen's
        // requests together.
        OkGo.<String>get("https://api.service.example/mv1/default/search")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject)
                .params("page", page)
                .params("type", type)
                .params("keyword", keyword)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            // The chain tests article, course, exam, teacher and goods in turn.
                            // Any other type falls through without a callback. A null type throws
                            // on equals and is caught as onM2PNotData.
                            if (type.equals("article")) {
                                SearchArticleListBean searchArticleListBean = gson.fromJson(s, SearchArticleListBean.class);
                                m2P.onM2PArticleDataCallBack(searchArticleListBean.getData().getArticle_list().getList());
                                // Paging ends when page is at or past pageCount. Page 2 of 2
                                // delivers its list and then onM2PNotMoreData; page 1 of 5
                                // delivers only the list.
                                if (page >= searchArticleListBean.getData().getArticle_list().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            } else if (type.equals("course")) {
                                SearchCourseListBean searchCourseListBean = gson.fromJson(s, SearchCourseListBean.class);
                                m2P.onM2PCourseDataCallBack(searchCourseListBean.getData().getCourse_list().getList());
                                if (page >= searchCourseListBean.getData().getCourse_list().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            } else if (type.equals("exam")) {
                                SearchExamBean searchExamBean = gson.fromJson(s, SearchExamBean.class);
                                m2P.onM2PExamDataCallBack(searchExamBean.getData().getExam_list().getList());
                                if (page >= searchExamBean.getData().getExam_list().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            } else if (type.equals("teacher")) {
                                SearchTeacherBean searchTeacherBean = gson.fromJson(s, SearchTeacherBean.class);
                                m2P.onM2PTeacherDataCallBack(searchTeacherBean.getData().getTeacher_list().getList());
                                if (page >= searchTeacherBean.getData().getTeacher_list().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            }else if(type.equals("goods")){
                                GoodsBean goodsBean =new Gson().fromJson(s,GoodsBean.class);
                                m2P.onM2PGoodsDataCallBack(goodsBean.getData().getList());
                                if (page >= goodsBean.getData().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotData();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
