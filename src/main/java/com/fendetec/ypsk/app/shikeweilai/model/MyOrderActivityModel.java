/*
 * Deletes one order with an OkGo POST that carries order_id, and on success tells the
 * IMyOrderActivityM2P presenter through a no-argument callback; the response body is not parsed.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderActivityM2P;

public class MyOrderActivityModel implements IMyOrderActivityModel {
    @Override
    public void onDeleteOrderData(IMyOrderActivityM2P presenter, String order_id, Context context) {
        OkGo.<String>post("https://api.learnhub.example/mv1/order/del")
                .tag(context.getClass().getSimpleName())
                .params("order_id",order_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        // Success is signalled without reading the response, so the presenter
                        // learns only that onDataSuccess was reached.
                        presenter.onM2PDataCallBack();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
