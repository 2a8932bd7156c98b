/*
 * Requests one page of frequently asked questions for a problem type and passes the list to the
 * presenter. It signals the last page through onM2PNotMoreData. The caller supplies the page
 * number and the type id on each call.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionFragmentM2P;

/**
 * 功能描述  问题列表的Model
 */

public class QuestionFragmentModel implements IQuestionFragmentModel {
    @Override
    public void onRequestData(IQuestionFragmentM2P m2P, int page, String problemTypeId, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.course-portal.example/mv1/problem/frequently-asked-question").tag(context.getClass().getSimpleName());
        getRequest.params("page", page);
        getRequest.params("problem_type_id", problemTypeId);
        // is_quick_access is always sent as 0, alongside page and problem_type_id.
        getRequest.params("is_quick_access", 0);
        getRequest.execute(new JsonDataCallBack(context) {
                        @Override
                        public void onDataSuccess(String jsonData) {
                            try{
                                QuestionListBean questionListBean = new Gson().fromJson(jsonData, QuestionListBean.class);
                                m2P.onM2PDataCallBack(questionListBean.getData().getList());
                                // The check runs after the list is sent, so page 4 of 4 shows its
                                // items and then stops paging, while page 2 of 4 leaves paging
                                // open.
                                if (page >= questionListBean.getData().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            } catch (Exception e) {
                                // Any exception, such as a null body or missing pagination, also
                                // stops paging, so the list does not keep requesting pages.
                                m2P.onM2PNotMoreData();
                            }
                        }

                        @Override
                        public void onDataError(String errorMsg) {

                        }
                    }
        );
    }
}
