/*
 * Loads one page of live classes filtered by subject, parses it with Gson into LiveListBean and
 * passes the list to ILiveFragmentM2P. The presenter is also told when paging has ended or when an
 * error response arrives.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveFragmentM2P;

/*1. 请求数据2. 回调数据*/
public class LiveFragmentModel implements ILiveFragmentModel {
    @Override
    public void onRequestData(final ILiveFragmentM2P m2P, final int page, int isFree, String learningTime, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("subject_id",learningTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LiveListBean liveListBean = new Gson().fromJson(s, LiveListBean.class);
                            m2P.onM2PDataCallBack(liveListBean.getData().getList());
                            // Paging ends by item count at ten items a page: page 2 with
                            // totalCount 20 gives 20 >= 20 and stops, while totalCount 21 leaves
                            // more to load.
                            if (page*10>=liveListBean.getData().getPagination().getTotalCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        // An error response is reported to the presenter; a parse failure above is
                        // not.
                        m2P.onM2PDataError();
                    }
                });
    }
}
