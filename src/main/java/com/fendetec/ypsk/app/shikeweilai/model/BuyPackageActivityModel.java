/*
 * Serves the package purchase screen. onGetSubjectData loads the subject list, and onRequestData
 * loads one page of MyQuestionBankBean items for a subject, both through OkGo GET. Results reach
 * IBuyPackageActivityM2P asynchronously from the JsonDataCallBack handlers, and the paged call
 * also tells the presenter when the last page has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IBuyPackageActivityM2P;

/**
 * 购买套餐页面的Model，获取科目和题库
 */
public class BuyPackageActivityModel implements IBuyPackageActivityModel {
    @Override
    public void onGetSubjectData(final IBuyPackageActivityM2P m2P, Context context) {
        //获取科目
        OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void onRequestData(final IBuyPackageActivityM2P m2P, final int page, String subjectId, Context context) {
        // page and subject_id become query parameters. The tag, which is the context's class
        // simple name, lets OkGo cancel this screen's pending requests by tag.
        OkGo.<String>get("https://api.courses.example/mv1/user/class-room-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // The list is handed over before the page check below, so on the final
                            // page the presenter gets the items first and the no-more signal
                            // second.
                            MyQuestionBankBean questionBankBean = new Gson().fromJson(data, MyQuestionBankBean.class);
                            m2P.onM2PDataCallBack(questionBankBean.getData().getList());

                            // For example, page 2 with pageCount 2 ends paging, while page 1 with
                            // pageCount 2 does not.
                            if (page >= questionBankBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e){
                            // A failed parse or a null field also ends paging, with no list
                            // callback if the failure came before it.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
