/*
 * Posts the trade number and order id to the WeChat-return endpoint after a payment and passes the
 * confirmed trade number and total amount to the presenter. An error response calls the
 * presenter's pay-error callback, but a parse failure of a successful response produces no
 * callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.PayResultBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IWXPayEntryActivityM2P;

public class WXPayEntryActivityModel implements IWXPayEntryActivityModel {

    @Override
    public void onRequestData(final IWXPayEntryActivityM2P presenter, String data, String id, Context context) {
        OkGo.<String>post("https://api.edu.example/mv1/order/wx-return")
                .tag(context.getClass().getSimpleName())
                .params("out_trade_no", data)
                .params("order_id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            PayResultBean payBean = gson.fromJson(data, PayResultBean.class);
                            presenter.onM2PDataCallBack(payBean.getData().getOut_trade_no(),payBean.getData().getTotal_amount());

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDataError(String data) {
                        // This is the only presenter call made on the error path. It receives no
                        // details from the response.
                        presenter.onM2PPayErrorCallBack();
                    }
                });
    }
}
