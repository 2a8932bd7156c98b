/*
 * Fetches the data for the course list screen through OkGo and hands the parsed results to the
 * presenter-side callback object m2P. Each request is tagged with the simple class name of the
 * passed Context, so OkGo can cancel all of that screen's requests by that tag. Success bodies
 * reach the overridden onDataSuccess of JsonDataCallBack and are parsed with Gson into bean
 * classes before the presenter is called. The list request and the banner request are independent
 * and may be made in any order.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SingleBannerBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumFragmentM2P;

/************************************************************************
 @describe：  课程页面数据管理
 *************************************************************************/

public class CurriculumFragmentModel implements ICurriculumFragmentModel {

    //请求课程列表数据
    @Override
    public void onRequestData(final ICurriculumFragmentM2P m2P, final int page, final int classify_id, String subject_id, Context context){
        // Only page and subject_id go out as query parameters. The list from the parsed body is
        // delivered first, and the end-of-data signal may follow it.
        OkGo.<String>get("https://api.exam-app.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subject_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            // Any parse failure or missing field is reported as a data error, the
                            // same as a server-reported one.
                            CurriculumBean data = gson.fromJson(body, CurriculumBean.class);
                            m2P.onM2PDataCallBack(data.getData().getList());
                            // The end of paging is reached when the requested page number is equal
                            // to or beyond the server's page count. For example, page 3 with
                            // pageCount 3 delivers the list and then calls onM2PNotMoreData, while
                            // page 2 of 3 delivers only the list.
                            if (page >= data.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            m2P.onM2PDataError();
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                        m2P.onM2PDataError();
                    }
                });
    }

    //请求单张广告图数据
    @Override
    public void onSingleBannerData(final ICurriculumFragmentM2P m2P, int advertise_ids, Context context) {
        // Asks for advertisements by id and uses only the first entry of the returned data list.
        // Its image and link are passed to the presenter together.
        OkGo.<String>get("https://api.exam-app.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids", advertise_ids)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        Gson gson = new Gson();
                        try {
                            SingleBannerBean data = gson.fromJson(body, SingleBannerBean.class);
                            // If the data list is empty or missing, get(0) throws and the catch
                            // below swallows it. Error responses are also ignored, so in either
                            // case the presenter gets no banner callback.
                            m2P.onM2PSingleBannerDataCallBack(data.getData().get(0).getImg(), data.getData().get(0).getUrl());

                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
