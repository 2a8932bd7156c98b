/*
 * Implements the information fragment's model with four OkGo GET requests: the exam list, test
 * papers and sections, which are paged, and the detail of one section. Each response string
 * reaches a JsonDataCallBack built with the Context. It is parsed with Gson into a bean, and its
 * list is handed to the matching M2P callback. The paged calls then call onM2PNotMoreData once the
 * requested page reaches the server's page count, or when parsing fails. Every request is tagged
 * with the simple class name of the Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IInformationFragmentM2P;

public class InformationFragmentModel implements IInformationFragmentModel {
    @Override
    public void onRequestData(IInformationFragmentM2P m2P, String subject_id, int page, Context context) {
        // Tagging by the calling screen's simple class name groups these requests so OkGo can
        // cancel them together by that tag. The context must be non-null here, or getClass throws
        // before any request is sent.
        OkGo.<String>get("https://api.learning-app.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        // Any parse or null-field exception ends paging via onM2PNotMoreData, so a
                        // bad response does not leave the list loading.
                        try {
                            Gson gson = new Gson();
                            InformationBean mInformationBean = gson.fromJson(json, InformationBean.class);
                            // The page's list is delivered before the end check, so the last page
                            // still shows. For example, page 3 with pageCount 3 delivers its items
                            // and then stops paging. Because page is the captured method
                            // parameter, the check compares the page this request asked for.
                            m2P.onM2PDataCallBack(mInformationBean.getData().getList());
                            if (page >= mInformationBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception ignored) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void onTestPaperData(IInformationFragmentM2P m2P, int page, String type_id, String subject_id, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/exam")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page", page)
                .params("type_id", type_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        // Gson is built outside the try, but parsing and any null getData or
                        // getPagination chain are inside it, so those failures end paging instead
                        // of escaping the callback.
                        Gson gson = new Gson();
                        try {
                            ExaminationPaperBean mExaminationPaperBean = gson.fromJson(json, ExaminationPaperBean.class);
                            m2P.onM2PonTestPaperDataCallBack(mExaminationPaperBean.getData().getList());
                            // Same end rule as the exam list: page >= pageCount, so a pageCount of
                            // 0 stops paging even on page 1.
                            if (page >= mExaminationPaperBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception ignored) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void onSectionData(IInformationFragmentM2P m2P, String subject_id, int page, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/section")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            // Section pages follow the same deliver-then-check order, and a
                            // failure ends paging as above.
                            SectionBean mSectionBean = gson.fromJson(json, SectionBean.class);
                            m2P.onM2PSectionDataCallBack(mSectionBean.getData().getList());
                            if (page >= mSectionBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception ignored) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void onSectionListData(IInformationFragmentM2P m2P, int section_id, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id", section_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            // The detail response is parsed as a SectionBean.DataBean.ListBean,
                            // and its getData result is what reaches onM2PSectionListDataCallBack.
                            // This call is not paged, so a parse failure reports nothing to the
                            // M2P object.
                            SectionBean.DataBean.ListBean mSectionListBean = gson.fromJson(json, SectionBean.DataBean.ListBean.class);
                            m2P.onM2PSectionListDataCallBack(mSectionListBean.getData());
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }
}
