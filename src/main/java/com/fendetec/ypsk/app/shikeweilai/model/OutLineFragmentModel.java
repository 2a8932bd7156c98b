/*
 * Serves the course outline screen. onGetLivePlayUrlData asks for the play URL of one live session
 * within a classroom and passes the parsed data to the presenter. onRequestData has an empty body
 * and sends no request.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOutLineFragmentM2P;

public class OutLineFragmentModel implements IOutLineFragmentModel {
    @Override
    public void onRequestData(final IOutLineFragmentM2P m2P,Context context) {

    }

    @Override
    public void onGetLivePlayUrlData(final IOutLineFragmentM2P m2P, String live_id, String classroom_id, Context context) {
        // Both ids are sent as string query parameters. A reply that Gson cannot parse leaves the
        // presenter uncalled.
        OkGo.<String>get("https://api.school.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id",live_id)
                .params("classroom_id",classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            LiveUrlBean liveUrlBean = gson.fromJson(s,LiveUrlBean.class);
                            m2P.onM2PGetLivePlayUrlDataCallBack(liveUrlBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
