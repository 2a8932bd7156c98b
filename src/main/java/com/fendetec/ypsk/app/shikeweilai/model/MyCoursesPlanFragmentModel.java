/*
 * Loads the user's classrooms for one status and page with a limit of 999 and passes the list to
 * an IMyCoursesPlanFragmentM2P presenter. It signals the end when the page reaches the page count
 * or the reply cannot be parsed.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyCoursesPlanFragmentM2P;

public class MyCoursesPlanFragmentModel implements IMyCoursesPlanFragmentModel {
    @Override
    public void onRequestData(IMyCoursesPlanFragmentM2P iM2P, int page, String status, Context mContext) {
        // With a limit of 999 one page holds up to 999 classrooms, so page 1 usually reaches
        // pageCount 1 and no-more fires after the first load.
        OkGo.<String>get("https://api.edu-app.example/mv1/user/class-room").tag(mContext.getClass().getSimpleName()).params("page", page).params("limit", 999).params("status", status).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    MyCurriculumBean bean = gson.fromJson(o, MyCurriculumBean.class);
                    iM2P.onM2PDataCallBack(bean.getData().getList());
                    if (page >= bean.getData().getPagination().getPageCount()) {
                        iM2P.onM2PNotMoreData();
                    }
                } catch (Exception e) {
                    iM2P.onM2PNotMoreData();
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }
}
