/*
 * Loads pages of the shopping cart list and deletes cart items over HTTP through OkGo, reporting
 * each outcome to the IEditOrderActivityM2P presenter passed into the call. Each request is tagged
 * with the calling Context's simple class name, so OkGo's tag-based cancellation can target every
 * request from one screen class. On success the JSON body is parsed with Gson before the presenter
 * is called. Paging stops when the requested page reaches the server's page count or when the
 * response cannot be parsed.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IEditOrderActivityM2P;

public class EditOrderActivityModel implements IEditOrderActivityModel {
    /**
     * Fetches cart page `page`. The list is delivered first and the end-of-data signal second. For
     * example, with page 3 of a 3-page result, the presenter gets the items and then
     * onM2PNotMoreData.
     */
    @Override
    public void onRequestData(IEditOrderActivityM2P presenter, int page, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/cart")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        // Any parse or null-data failure is reported as the end of the list, so a
                        // malformed response does not leave load-more running.
                        try {
                            CartListBean cartListBean = gson.fromJson(response, CartListBean.class);
                            presenter.onM2PDataCallBack(cartListBean.getData().getList());
                            // Uses >= rather than ==, so a page past the last one also stops
                            // loading. For example, page 5 with a page count of 3 still calls
                            // onM2PNotMoreData.
                            if (page >= cartListBean.getData().getPagination().getPageCount()){
                                presenter.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            presenter.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String response) {
                    }
                });
    }

    /**
     * Sends the already-joined cart_id_list string as a single form parameter. The presenter is
     * only told that the delete succeeded and receives nothing from the response body.
     */
    @Override
    public void onDeleteData(IEditOrderActivityM2P presenter, String cart_id_list, Context context) {
        OkGo.<String>post("https://api.study-app.example/mv1/cart/del")
                .tag(context.getClass().getSimpleName())
                .params("cart_id_list", cart_id_list)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        presenter.onM2PDeleteDataCallBack();
                    }

                    @Override
                    public void onDataError(String response) {
                    }
                });
    }
}
