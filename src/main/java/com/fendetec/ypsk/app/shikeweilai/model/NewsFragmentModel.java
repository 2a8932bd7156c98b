/*
 * Supplies the news screen with three things: the article category columns for a subject, a single
 * banner advert, and a list of adverts for one category and advert type. The three OkGo GET
 * requests are independent of one another. Each parses its body with Gson and calls its own method
 * on the INewsFragmentM2P presenter. None of them reports errors to the presenter, so a failed
 * request or parse produces no callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SingleBannerBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewsFragmentM2P;

public class NewsFragmentModel implements INewsFragmentModel {
    @Override
    public void onRequestData(INewsFragmentM2P presenter, String subject_id, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/article-category/column")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subject_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            NewTypeBean newTypeBean = gson.fromJson(response,NewTypeBean.class);
                            // The column list is passed to the presenter whole, as parsed.
                            presenter.onM2PDataCallBack(newTypeBean.getData());

                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onSingleBannerData(INewsFragmentM2P presenter, int advertise_ids, Context context) {
        // Same single-banner request as the question-bank fragment uses, sent with an int
        // advertise_ids.
        OkGo.<String>get("https://api.learnhub.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids",advertise_ids)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            SingleBannerBean singleBannerBean =  gson.fromJson(response,SingleBannerBean.class);
                            // Only the first entry is used. An empty list throws inside the try,
                            // so no banner callback is made.
                            presenter.onM2PSingleBannerDataCallBack(singleBannerBean.getData().get(0).getImg(),singleBannerBean.getData().get(0).getUrl());

                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onAdvertiseData(INewsFragmentM2P presenter, String category_id, String advertise_type, Context context) {
        // category_id and advertise_type are both strings passed through unchecked. Unlike the
        // single banner, this request yields a list.
        OkGo.<String>get("https://api.learnhub.example/mv1/advertise")
                .tag(context.getClass().getSimpleName())
                .params("category_id",category_id)
                .params("advertise_type",advertise_type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            AdvertiseBean advertiseBean = gson.fromJson(response,AdvertiseBean.class);
                            // The advert list comes from data.list, one level deeper than the
                            // banner, whose data is itself the list.
                            presenter.onM2PAdvertiseDataDataCallBack(advertiseBean.getData().getList());

                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
