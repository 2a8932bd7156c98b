/*
 * Loads the user's orders one page at a time, filtered by status, and hands each page's list to
 * the IMyOrderFragmentM2P presenter. After delivering a list it compares the requested page with
 * the server's pageCount to signal the end of paging. A body that fails to parse also ends paging.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderFragmentM2P;

public class MyOrderFragmentModel implements IMyOrderFragmentModel {
    @Override
    public void onRequestData(IMyOrderFragmentM2P presenter, int page, String status, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/user/order")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("status",status)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            OrderListBean orderListBean = gson.fromJson(response,OrderListBean.class);
                            presenter.onM2PDataCallBack(orderListBean.getData().getList());

                            // The last page is reached when page is at least pageCount. With
                            // pageCount 2, page 2 signals no more data and page 1 does not.
                            if (page >= orderListBean.getData().getPagination().getPageCount()){
                                presenter.onM2PNotMoreData();
                            }


                        }catch (Exception e){
                            // A malformed body, or a failing getter, ends paging here so the list
                            // stops asking for further pages.
                            presenter.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
