/*
 * Loads one order's details and cancels orders for an unpaid-order screen. The detail response is
 * parsed as OrderDetailsBean and then copied field by field into a new OrderBean.DataBean, so the
 * presenter receives an order-list shape built from a detail payload. The copy builds a nested
 * address bean and goods and gift lists. The cancel call is a POST that reports only success.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IUnpaidOrderActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class UnpaidOrderActivityModel implements IUnpaidOrderActivityModel {


    @Override
    public void onRequestData(final IUnpaidOrderActivityM2P presenter, String id, Context context) {
        OkGo.<String>get("https://api.edu.example/mv1/order")
                .tag(context.getClass().getSimpleName())
                .params("order_id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            OrderDetailsBean orderDetailsBean = gson.fromJson(data, OrderDetailsBean.class);

                            // The target DataBean and its AddressBean are created fresh here and
                            // filled only from the detail response.
                            OrderBean.DataBean dataBean = new OrderBean.DataBean();
                            OrderBean.DataBean.AddressBean addBean = new OrderBean.DataBean.AddressBean();

                            // The address bean takes the order's user_id and id, and the order's
                            // name becomes the receiver.
                            addBean.setUser_id(orderDetailsBean.getData().getUser_id());
                            addBean.setId(orderDetailsBean.getData().getId());
                            addBean.setReceiver(orderDetailsBean.getData().getName());
                            addBean.setMobile(orderDetailsBean.getData().getMobile());


                            dataBean.setPaid_status(orderDetailsBean.getData().getPaid_status());
                            // The order's flat address string goes into site, while address holds
                            // the nested bean built above.
                            dataBean.setSite(orderDetailsBean.getData().getAddress());
                            dataBean.setCreated_at(orderDetailsBean.getData().getCreated_at());
                            dataBean.setAddress(addBean);
                            dataBean.setOut_trade_no(orderDetailsBean.getData().getOut_trade_no());
                            dataBean.setPaid_at(orderDetailsBean.getData().getPaid_at());
                            dataBean.setTotal_fee(orderDetailsBean.getData().getTotal_fee());
                            dataBean.setTotal_price(orderDetailsBean.getData().getTotal_price());
                            dataBean.setTotal_now_price(orderDetailsBean.getData().getTotal_now_price());
                            // These fields are copied one to one. Any DataBean field not set here
                            // keeps whatever default DataBean gives it.
                            dataBean.setTotal_agio(orderDetailsBean.getData().getTotal_agio());

                            List<OrderBean.DataBean.GoodsListBean> goodsList = new ArrayList<OrderBean.DataBean.GoodsListBean>();

                            // A null goods list, like an empty one, gives an empty list.
                            if (orderDetailsBean.getData().getGoods_list() != null) {
                            // Each source goods item becomes a new GoodsListBean holding only
                            // class hour, image, name, price and valid days, in the same order as
                            // the source.
                            for (int i = 0; i < orderDetailsBean.getData().getGoods_list().size(); i++) {
                                OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                                // A new gift list is created for each goods item, so items never
                                // share a list.
                                List<OrderBean.DataBean.GoodsListBean.GiftListBean> giftbean = new ArrayList<OrderBean.DataBean.GoodsListBean.GiftListBean>();

                                goodsListBean.setClass_hour(orderDetailsBean.getData().getGoods_list().get(i).getClass_hour());
                                goodsListBean.setImg(orderDetailsBean.getData().getGoods_list().get(i).getImg());
                                goodsListBean.setName(orderDetailsBean.getData().getGoods_list().get(i).getName());
                                goodsListBean.setPrice(orderDetailsBean.getData().getGoods_list().get(i).getPrice());
                                goodsListBean.setValid_day(orderDetailsBean.getData().getGoods_list().get(i).getValid_day());


                                // When the source gift list is null, setGift_list is never called
                                // for this item. An empty source list still sets an empty list.
                                if (orderDetailsBean.getData().getGoods_list().get(i).getGift_list() != null) {
                                    for (int j = 0; j < orderDetailsBean.getData().getGoods_list().get(i).getGift_list().size(); j++) {
                                        OrderBean.DataBean.GoodsListBean.GiftListBean giftListBean = new OrderBean.DataBean.GoodsListBean.GiftListBean();
                                        // Each gift copies classroom_id, gift_id, package_type,
                                        // sort and gift_name, again in source order.
                                        giftListBean.setClassroom_id(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getClassroom_id());
                                        giftListBean.setGift_id(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_id());
                                        giftListBean.setPackage_type(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getPackage_type());
                                        giftListBean.setSort(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getSort());
                                        giftListBean.setGift_name(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_name());
                                        giftbean.add(giftListBean);
                                    }

                                    goodsListBean.setGift_list(giftbean);
                                }

                                goodsList.add(goodsListBean);
                            }
                            }

                            // The goods list is always set, even when it is empty.
                            dataBean.setGoods_list(goodsList);

                            // The presenter is called only after the whole copy succeeds, so an
                            // exception partway through means no callback at all.
                            presenter.onM2PDataCallBack(dataBean);

                        } catch (Exception c) {

                        }


                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onCancelOrderData(final IUnpaidOrderActivityM2P presenter, String id, Context context) {
        OkGo.<String>post("https://api.edu.example/mv1/order/revoke")
                .tag(context.getClass().getSimpleName())
                .params("order_id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        presenter.onM2PCancelOrderDataCallBack();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });

    }
}
