/*
 * Backs the question-bank screen with three independent OkGo GET requests: the exam type list
 * filtered by is_vip, a single advertisement banner, and a paged list of hand-picked question
 * banks for a subject. Each request parses its body with Gson and calls a different method on the
 * shared IMyQuestionBankFragmentM2P presenter. Only the hand-picked list reports the end of paging
 * and errors back to the presenter. The class holds no state, so the methods may be called in any
 * order, and each result arrives later on its own callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SingleBannerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionBankFragmentM2P;

public class MyQuestionBankFragmentModel implements IMyQuestionBankFragmentModel {
    @Override
    public void onRequestData(IMyQuestionBankFragmentM2P presenter, int is_vip, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip",is_vip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            
                            TypeListBean typeListBean = gson.fromJson(response,TypeListBean.class);
                            // The whole data field goes to the presenter in one call, with no
                            // paging.
                            presenter.onM2PDataCallBack(typeListBean.getData());
                            
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onAdvertiseData(IMyQuestionBankFragmentM2P presenter, int advertise_ids, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids",advertise_ids)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            SingleBannerBean singleBannerBean =  gson.fromJson(response,SingleBannerBean.class);
                            // Only the first banner in the response is used, split into its image
                            // and its link. An empty data list throws IndexOutOfBoundsException,
                            // which the catch absorbs, so the presenter gets no banner call.
                            presenter.onM2PAdvertiseDataDataCallBack(singleBannerBean.getData().get(0).getImg(),singleBannerBean.getData().get(0).getUrl());

                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onHandpickQuestionBankData(IMyQuestionBankFragmentM2P presenter, String subject_id,int page,Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subject_id)
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();

                            InformationBean informationBean = gson.fromJson(response,InformationBean.class);
                            // The list is delivered first, then the end check runs. With pageCount
                            // 3, page 3 calls onM2PNotMoreData.
                            presenter.onM2PHandpickQuestionBankDataCallBack(informationBean.getData().getList());

                            //判断是否还有更多数据
                            if (page >= informationBean.getData().getPagination().getPageCount()){
                                    presenter.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            // Parsing failures here and request failures in onDataError both
                            // report onM2PDataError, so the presenter sees one error signal for
                            // either case.
                            presenter.onM2PDataError();
                        }
                    }

                    @Override
                    public void onDataError(String response) {
                        presenter.onM2PDataError();
                    }
                });
    }
}
