/*
 * Loads one page of the user's classroom exams and passes the list to an
 * IMyInformationPlanFragmentM2P presenter. It signals no more data once the page reaches the page
 * count or the reply fails to parse.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyInformationPlanFragmentM2P;

public class MyInformationPlanFragmentModel implements IMyInformationPlanFragmentModel {
    @Override
    public void onRequestData(IMyInformationPlanFragmentM2P iM2P, int page, Context mContext) {
        // Only page is sent, with no limit parameter, so the page size is left to the server.
        OkGo.<String>get("https://api.edu-app.example/mv1/user/class-room-exam").tag(mContext.getClass().getSimpleName())
                .params("page", page).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                try {
                    MyQuestionBankBean bean = new Gson().fromJson(o, MyQuestionBankBean.class);
                    iM2P.onM2PDataCallBack(bean.getData().getList());
                    if (page >= bean.getData().getPagination().getPageCount()) {
                        iM2P.onM2PNotMoreData();
                    }
                } catch (Exception e) {
                    // A parse failure counts as the end of the list, as in the other paged
                    // requests.
                    iM2P.onM2PNotMoreData();
                }
            }
            @Override
            public void onDataError(String s) {
            }
        });
    }
}
