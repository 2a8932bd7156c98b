/*
 * Drives the live class list screen: onGetSubjectData loads the subject choices, and onRequestData
 * loads pages of live classes filtered by subject and optionally by is_free. Both replies are
 * parsed with Gson and sent to ILiveListActivityM2P. The request is built in steps so that is_free
 * can be left out. Paging ends once page times ten covers the server's totalCount.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveListActivityM2P;

/*1. 请求数据2. 回调数据*/
public class LiveListActivityModel implements ILiveListActivityModel {
    @Override
    public void onRequestData(final ILiveListActivityM2P m2P, final int page, final int is_free, String learningTime, Context context) {
        // The builder is held in a variable so a parameter can be added conditionally before
        // execute is called.
        GetRequest<String> request =
                OkGo.<String>get("https://api.learning.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName());
        // -1 表示不按是否免费筛选
        if (is_free != -1) {
            // params adds to this request in place, so its return value need not be kept.
            request.params("is_free", is_free);
        }
        request.params("page",page)
                .params("subject_id",learningTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LiveListBean liveListBean = new Gson().fromJson(s, LiveListBean.class);
                            m2P.onM2PDataCallBack(liveListBean.getData().getList());
                            // With page 3 and totalCount 25, 30 >= 25, so no more pages are
                            // requested.
                            if (page*10>=liveListBean.getData().getPagination().getTotalCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onGetSubjectData(final ILiveListActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            SubjectBean shop = gson.fromJson(s, SubjectBean.class);
                            // The subject list is handed on as parsed; a reply that fails to parse
                            // skips the callback.
                            m2P.onM2PGetSubjectDataCallBack(shop.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
