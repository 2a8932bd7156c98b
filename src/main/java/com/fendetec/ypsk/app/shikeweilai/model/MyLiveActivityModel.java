/*
 * Fetches the user's live classes page by page, and the play address for one live session, with
 * OkGo GET requests tagged with the caller's class name. Each success body is parsed with Gson
 * into a bean and handed to the IMyLiveActivityM2P presenter. The list method also tells the
 * presenter when the last page has been reached. Both requests run asynchronously, so presenter
 * callbacks arrive later through JsonDataCallBack, after the methods have returned.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyLiveBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyLiveActivityM2P;

public class MyLiveActivityModel implements IMyLiveActivityModel {
    @Override
    public void onRequestData(IMyLiveActivityM2P presenter, int page, String subject_id, Context context) {
        // The tag is the caller's simple class name, so all requests started from one screen share
        // a tag that OkGo can cancel together. page and subject_id go out as query parameters.
        OkGo.<String>get("https://api.learnhub.example/mv1/user/class-room-live")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("subject_id",subject_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            MyLiveBean myLiveBean = gson.fromJson(response,MyLiveBean.class);
                            // The list is delivered before the end check, so a page still reaches
                            // the presenter even if the pagination fields then fail to parse.
                            presenter.onM2PDataCallBack(myLiveBean.getData().getList());

                            //判断是否还有更多数据
                            if ((page * 10) >= Integer.parseInt(myLiveBean.getData().getPagination().getTotalCount())){
                                // This assumes ten items per page. With page 3 and totalCount
                                // "25", 30 >= 25, so there are no more pages. totalCount is a
                                // string, and a non-numeric value throws inside the try, which
                                // skips this call.
                                presenter.onM2PNotMoreData();
                            }


                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onGetLivePlayUrlData(IMyLiveActivityM2P presenter, String live_id, String classroom_id, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id",live_id)
                .params("classroom_id",classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();

                            LiveUrlBean liveUrlBean =  gson.fromJson(response,LiveUrlBean.class);
                            // Passes the parsed data object unchanged. Any exception from parsing
                            // or getData leaves the presenter without a call.
                            presenter.onM2PGetLivePlayUrlDataCallBack(liveUrlBean.getData());

                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {
                    }
                });
    }
}
