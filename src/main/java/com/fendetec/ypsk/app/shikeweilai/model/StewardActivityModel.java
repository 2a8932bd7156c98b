/*
 * Loads the user's paged plan list for a date and deletes plans in a batch, reporting through
 * IStewardActivityM2P. onRequestData sends page and date, passes that page's list on, then signals
 * the last page. onDeletePlanData sends plan_ids and confirms without reading the reply.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.PlanBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IStewardActivityM2P;

public class StewardActivityModel implements IStewardActivityModel {

    @Override
    public void onRequestData(IStewardActivityM2P m2P, int page, String date, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/user-plan")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("date", date)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            PlanBean planBean = new Gson().fromJson(s, PlanBean.class);
                            m2P.onM2PDataCallBack(planBean.getData().getList());
                            // With page 4 and pageCount 4, the list is delivered and then paging
                            // stops; pageCount 0 also stops paging on page 1.
                            if (page >= planBean.getData().getPagination().getPageCount()) {
                                m2P.onNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onDeletePlanData(IStewardActivityM2P m2P, String plan_ids, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/user-plan/batch-delete")
                .tag(context.getClass().getSimpleName())
                .params("plan_ids", plan_ids)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String s) {
                        m2P.onM2PDeletePlanDataCallBack();
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
