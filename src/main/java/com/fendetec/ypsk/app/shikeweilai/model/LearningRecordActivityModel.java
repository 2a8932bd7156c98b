/*
 * Fetches one page of learning-record entries for a given learn_date, ten per page, parses the
 * reply with Gson into LearningRecordBean and passes the list to ILearningRecordActivityM2P, which
 * is also told when no pages remain.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILearningRecordActivityM2P;

/*1. 请求数据2. 回调数据*/
public class LearningRecordActivityModel implements ILearningRecordActivityModel {


    @Override
    public void onRequestData(final ILearningRecordActivityM2P m2P, final int page,final String learn_date, Context context) {
        // context must not be null: its class name tags the request, so OkGo can cancel all of a
        // screen's requests together, and it is also handed to JsonDataCallBack.
        OkGo.<String>get("https://api.learning.example/mv1/user/course-log")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("limit",10)
                .params("learn_date",learn_date)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LearningRecordBean learningRecordBean = new Gson().fromJson(s, LearningRecordBean.class);
                            m2P.onM2PDataCallBack(learningRecordBean.getData().getList());
                            // The last page is reached when page equals or exceeds pageCount; with
                            // pageCount 0, even page 1 ends paging.
                            if (page >= learningRecordBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });

    }
}
