/*
 * Supplies a live class screen with two independent GETs: the live details for an id, and the buy
 * status of a classroom. Both replies are parsed with Gson and delivered to the same
 * ILiveActivityM2P. Neither reports a failed parse or an error response to the presenter, so the
 * screen hears back only when a reply parses.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.BuyStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveActivityM2P;

/*1. 请求数据2. 回调数据*/
public class LiveActivityModel implements ILiveActivityModel {
    @Override
    public void onRequestData(final ILiveActivityM2P m2P, final int id, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/class-room/live-detail")
                .tag(context.getClass().getSimpleName())
                .params("id",id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LiveDetailBean liveDetailBean = new Gson().fromJson(s, LiveDetailBean.class);
                            // The whole data object is handed on, so the presenter gets null when
                            // the reply lacks it.
                            m2P.onM2PDataCallBack(liveDetailBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }


    /**
     * 查询课程购买状态
     */
    @Override
    public void onQueryBuyStatus(final ILiveActivityM2P m2P, int classroom_id, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id",classroom_id)
                .params("package_type","3")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            BuyStatusBean buyStatusBean = gson.fromJson(s, BuyStatusBean.class);
                            // Only the buy_status field reaches the presenter and the rest of the
                            // reply is dropped; a null data object ends in the catch with no
                            // callback.
                            m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });

    }
}
