/*
 * Backs the learning-time screen with two GETs: a paged list of learning entries and a one-shot
 * total, each parsed with Gson and delivered to one ILearningTimeActivityM2P. onRequestData can be
 * called with rising page numbers until the presenter receives onM2PNotMoreData.
 * onLearningTotalData is independent of it, since each reply arrives through its own callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILearningTimeActivityM2P;

/*1. 请求数据2. 回调数据*/
public class LearningTimeActivityModel implements ILearningTimeActivityModel {
    @Override
    public void onRequestData(final ILearningTimeActivityM2P m2P, final int page, final Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/user/learn-list")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LearningTimeBean learningTimeBean = new Gson().fromJson(s, LearningTimeBean.class);
                            m2P.onM2PDataCallBack(learningTimeBean.getData().getList());
                            // The list is delivered before this check, so the final page is still
                            // shown: page 5 with pageCount 5 shows its entries and then stops
                            // paging.
                            if (page>=learningTimeBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // Parse failures and a missing data or pagination object also end
                            // paging.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    //获取学习总时长
    @Override
    public void onLearningTotalData(final ILearningTimeActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/user/learn-total")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LearningTotalBean learningTotalBean = new Gson().fromJson(s, LearningTotalBean.class);
                            // getData() is passed on as it is, so a reply without data gives the
                            // presenter null.
                            m2P.onM2PLearningTotalDataCallBack(learningTotalBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });

    }
}
