/*
 * Runs the order and payment steps for the pay screen. onRequestData posts the cart JSON to get a
 * preview order. onSubmitOrderData posts it to create the order and hands back the new order id.
 * onPaymentData asks for payment data by order id and pay type. onPayResultData posts the app's
 * payment result and returns the trade number and the amount. onOrderRequestData loads an existing
 * order into the same OrderBean.DataBean shape that the preview uses. Each method reports only
 * through the presenter passed in, which decides what to call next.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.ALiPayBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CreatePayBean;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PayResultBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WXPayBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOrderPayActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class OrderPayActivityModel implements IOrderPayActivityModel {
    @Override
    public void onRequestData(final IOrderPayActivityM2P m2P, String data, Context context) {
        // This method and onSubmitOrderData both send the caller's string as raw JSON. They differ
        // only in the endpoint and in how the reply is read.
        OkGo.<String>post("https://api.school.example/mv1/order/submit-preview")
                .tag(context.getClass().getSimpleName())
                .upJson(data)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            // The preview reply already parses as an OrderBean, so its data part
                            // goes to the presenter unchanged. onOrderRequestData copies field by
                            // field instead.
                            OrderBean orderBean = gson.fromJson(s, OrderBean.class);
                            m2P.onM2PDataCallBack(orderBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onOrderRequestData(final IOrderPayActivityM2P m2P, String data, Context context) {
        // Fetching an existing order reuses the details endpoint, with the order id taken from the
        // data argument as a query parameter.
        OkGo.<String>get("https://api.school.example/mv1/order")
                .tag(context.getClass().getSimpleName())
                .params("order_id", data)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            OrderDetailsBean orderDetailsBean = gson.fromJson(s, OrderDetailsBean.class);
                            OrderBean.DataBean dataBean = new OrderBean.DataBean();
                            OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();
                            addressBean.setUser_id(orderDetailsBean.getData().getUser_id());
                            addressBean.setId(orderDetailsBean.getData().getId());
                            addressBean.setReceiver(orderDetailsBean.getData().getName());
                            addressBean.setMobile(orderDetailsBean.getData().getMobile());
                            // Unlike the copy built by the order details screen, this one sets no
                            // status and leaves each item's gift list untouched. The rest maps the
                            // same way, with name going to receiver and the address text going to
                            // site.
                            dataBean.setPaid_status(orderDetailsBean.getData().getPaid_status());
                            dataBean.setSite(orderDetailsBean.getData().getAddress());
                            dataBean.setCreated_at(orderDetailsBean.getData().getCreated_at());
                            dataBean.setAddress(addressBean);
                            dataBean.setOut_trade_no(orderDetailsBean.getData().getOut_trade_no());
                            dataBean.setPaid_at(orderDetailsBean.getData().getPaid_at());
                            dataBean.setTotal_fee(orderDetailsBean.getData().getTotal_fee());
                            dataBean.setTotal_price(orderDetailsBean.getData().getTotal_price());
                            dataBean.setTotal_now_price(orderDetailsBean.getData().getTotal_now_price());
                            dataBean.setTotal_agio(orderDetailsBean.getData().getTotal_agio());
                            List<OrderBean.DataBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
                            // A null goods list, like an empty one, gives an empty list.
                            if (orderDetailsBean.getData().getGoods_list() != null) {
                            // Each goods entry keeps the server's order and copies five fields:
                            // class_hour, img, name, price and valid_day.
                            for (int i = 0; i < orderDetailsBean.getData().getGoods_list().size(); i++) {
                                OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                                goodsListBean.setClass_hour(orderDetailsBean.getData().getGoods_list().get(i).getClass_hour());
                                goodsListBean.setImg(orderDetailsBean.getData().getGoods_list().get(i).getImg());
                                goodsListBean.setName(orderDetailsBean.getData().getGoods_list().get(i).getName());
                                goodsListBean.setPrice(orderDetailsBean.getData().getGoods_list().get(i).getPrice());
                                goodsListBean.setValid_day(orderDetailsBean.getData().getGoods_list().get(i).getValid_day());
                                goodsListBeanList.add(goodsListBean);
                            }
                            }
                            dataBean.setGoods_list(goodsListBeanList);
                            m2P.onM2PDataCallBack(dataBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onSubmitOrderData(final IOrderPayActivityM2P m2P, String data, Context context) {
        // Like every request here, this one is tagged with the caller's class name, so cancelling
        // by that tag drops any pending step of this flow.
        OkGo.<String>post("https://api.school.example/mv1/order/submit")
                .tag(context.getClass().getSimpleName())
                .upJson(data)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            CreatePayBean createPayBean = gson.fromJson(s, CreatePayBean.class);
                            // Only the new order id is passed on. If the reply has no data part,
                            // the catch leaves the presenter uncalled.
                            m2P.onM2PCreatePayDataCallBack(createPayBean.getData().getOrder_id());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onPaymentData(final IOrderPayActivityM2P m2P, int order_id, String pay_type, Context context) {
        // order_id and pay_type go as query parameters. The reply is passed on as either an Alipay
        // payload or a WeChat payload, never both.
        OkGo.<String>get("https://api.school.example/mv1/order/pay-data")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .params("pay_type", pay_type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        // The response is first read as an Alipay payload. Only when that parsing
                        // throws is it read again as a WeChat payload. A WeChat response that
                        // happens to parse as ALiPayBean goes to the Alipay path.
                        ALiPayBean aLiPayBean;
                        try {
                            aLiPayBean = gson.fromJson(s, ALiPayBean.class);
                        } catch (Exception e) {
                            // This second parse sits outside any try in this method, so if it also
                            // throws, the exception leaves onDataSuccess.
                            WXPayBean wxPayBean = gson.fromJson(s, WXPayBean.class);
                            m2P.onM2PWXPayDataCallBack(wxPayBean.getData());
                            return;
                        }
                        // This line is reached only when the Alipay parse did not throw, and the
                        // data part goes to the presenter as it is.
                        m2P.onM2PALiPayDataCallBack(aLiPayBean.getData());
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onPayResultData(final IOrderPayActivityM2P m2P, String data, Context context) {
        // The caller's payment result string is posted as the raw JSON body.
        OkGo.<String>post("https://api.school.example/mv1/order/app-return")
                .tag(context.getClass().getSimpleName())
                .upJson(data)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            PayResultBean payResultBean = gson.fromJson(s, PayResultBean.class);
                            // The presenter gets two values from the result: the trade number and
                            // total_amount. A reply without a data part ends in the catch.
                            m2P.onM2PPayResultDataCallBack(payResultBean.getData().getOut_trade_no(), payResultBean.getData().getTotal_amount());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
