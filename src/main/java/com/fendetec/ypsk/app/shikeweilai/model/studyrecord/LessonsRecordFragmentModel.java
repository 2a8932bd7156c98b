/*
 * Fetches the user's course list from the myCurriculum endpoint with status set to all, parses the
 * reply with Gson and hands the list to the presenter through ILessonsRecordFragmentM2P.
 * JsonDataCallBack calls onDataSuccess only for replies whose code is 20200, so the parsing below
 * only sees those.
 */
package com.fendetec.ypsk.app.shikeweilai.model.studyrecord;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.net.Api;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord.ILessonsRecordFragmentM2P;

import java.util.ArrayList;
import java.util.List;

public class LessonsRecordFragmentModel {

    /**
     * The request is tagged with the simple name of the context's class, so every request started
     * from the same screen class carries the same tag.
     */
    public void onRequestData(ILessonsRecordFragmentM2P m2p, Context mContext) {
        OkGo.<String>get(Api.myCurriculum)
                .tag(mContext.getClass().getSimpleName())
                .params("status", "all")
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            LessonsRecordBean recordBean = gson.fromJson(data, LessonsRecordBean.class);
                            List<LessonsRecordBean.DataBean.ListBean> courseList = recordBean.getData().getList();
                            m2p.onM2PDataCallBack(courseList);
                        } catch (Exception e) {
                            // Malformed JSON or a missing data object lands here, and the
                            // presenter gets an empty list instead of no callback.
                            m2p.onM2PDataCallBack(new ArrayList<>());
                        }
                    }

                    // Error replies are not forwarded, so a failed load gives the presenter no
                    // callback at all; any toast the user sees comes from JsonDataCallBack.
                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
