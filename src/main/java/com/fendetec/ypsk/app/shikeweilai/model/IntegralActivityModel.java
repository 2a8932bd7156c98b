/*
 * Requests one page of records by page number, parses the reply with Gson into IntegralBean and
 * passes its list to IIntegralActivityM2P, telling the presenter when no further pages remain.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.IntegralBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IIntegralActivityM2P;

/*1. 请求数据2. 回调数据*/
public class IntegralActivityModel implements IIntegralActivityModel {
    @Override
    public void onRequestData(final IIntegralActivityM2P m2P,final int page, final Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/user/virtual-coin")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            IntegralBean integralBean = new Gson().fromJson(s, IntegralBean.class);
                            m2P.onM2PDataCallBack(integralBean.getData().getList());
                            // A page at or past pageCount is the last one, so its list is
                            // delivered first and then paging stops; page 3 of 3 triggers this,
                            // page 2 of 3 does not.
                            if (page >= integralBean.getData().getPagination().getPageCount()) {
                                m2P.onNotMoreData();
                            }
                        } catch (Exception e) {
                            // A parse failure or a missing data object also ends paging, even if
                            // the list above was already delivered.
                            m2P.onNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
