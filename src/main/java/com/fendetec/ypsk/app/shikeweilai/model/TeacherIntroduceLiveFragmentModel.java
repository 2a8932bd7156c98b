/*
 * Fetches one page of a teacher's live class-rooms for ITeacherIntroduceLiveFragmentM2P. The end
 * of paging is judged from the total item count rather than a page count.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceLiveFragmentM2P;

public class TeacherIntroduceLiveFragmentModel implements ITeacherIntroduceLiveFragmentModel {
    @Override
    public void onRequestData(ITeacherIntroduceLiveFragmentM2P m2P, int page, String teacher_id, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacher_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LiveListBean liveListBean = new Gson().fromJson(s, LiveListBean.class);
                            m2P.onM2PDataCallBack(liveListBean.getData().getList());
                            // assumes 10 items per page
                            if (page * 10 >= liveListBean.getData().getPagination().getTotalCount()) {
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
