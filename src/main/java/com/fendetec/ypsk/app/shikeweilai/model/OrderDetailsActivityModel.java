/*
 * Loads one order by id for the order details screen, and can delete it. onRequestData fetches the
 * order, rebuilds it as an OrderBean.DataBean with nested address, goods and gift beans, and
 * passes that to the presenter. onDeleteOrderData posts the id and signals success with no
 * payload. Nothing is cached between calls. The error callbacks do nothing, so the presenter only
 * hears about replies that succeed and parse.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOrderDetailsActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivityModel implements IOrderDetailsActivityModel {
    @Override
    public void onRequestData(final IOrderDetailsActivityM2P m2P, String order_id, Context context) {
        // The order id is sent as a query parameter. The request is tagged with the caller's class
        // name, so OkGo can cancel it by that tag.
        OkGo.<String>get("https://api.school.example/mv1/order")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        // The details response is copied field by field into an OrderBean.DataBean
                        // so the screen can share the bean used by the pay flow. Any null along
                        // the way ends in the catch and the screen gets nothing.
                        try {
                            OrderDetailsBean orderDetailsBean = gson.fromJson(s, OrderDetailsBean.class);
                            OrderBean.DataBean dataBean = new OrderBean.DataBean();
                            // The order's contact fields are grouped into an address bean. The
                            // order's user_id and id become the address's user_id and id, and its
                            // name becomes receiver. The order's address text goes to site on the
                            // outer bean instead.
                            OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();
                            addressBean.setUser_id(orderDetailsBean.getData().getUser_id());
                            addressBean.setId(orderDetailsBean.getData().getId());
                            addressBean.setReceiver(orderDetailsBean.getData().getName());
                            addressBean.setMobile(orderDetailsBean.getData().getMobile());
                            // The status and payment fields, the timestamps, the trade number and
                            // the four totals are copied as they are, with no conversion or
                            // rounding.
                            dataBean.setStatus(orderDetailsBean.getData().getStatus());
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
                            // A null goods list, like an empty one, gives an empty list.
                            List<OrderBean.DataBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
                            if (orderDetailsBean.getData().getGoods_list() != null) {
                                // Each item copies only class_hour, img, name, price and
                                // valid_day, in the order the server sent them. For example, three
                                // goods give three beans at indices 0, 1 and 2.
                                for (int i = 0; i < orderDetailsBean.getData().getGoods_list().size(); i++) {
                                    OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                                    // A new gift list is made for every goods entry, so gifts
                                    // never carry over from one item to the next.
                                    List<OrderBean.DataBean.GoodsListBean.GiftListBean> giftListBeanList = new ArrayList<>();
                                    goodsListBean.setClass_hour(orderDetailsBean.getData().getGoods_list().get(i).getClass_hour());
                                    goodsListBean.setImg(orderDetailsBean.getData().getGoods_list().get(i).getImg());
                                    goodsListBean.setName(orderDetailsBean.getData().getGoods_list().get(i).getName());
                                    goodsListBean.setPrice(orderDetailsBean.getData().getGoods_list().get(i).getPrice());
                                    goodsListBean.setValid_day(orderDetailsBean.getData().getGoods_list().get(i).getValid_day());
                                    // When an item's gift list is null, setGift_list is skipped
                                    // and the item keeps whatever a new GoodsListBean holds. An
                                    // empty gift list gives an empty list instead.
                                    if (orderDetailsBean.getData().getGoods_list().get(i).getGift_list() != null) {
                                        for (int j = 0; j < orderDetailsBean.getData().getGoods_list().get(i).getGift_list().size(); j++) {
                                            OrderBean.DataBean.GoodsListBean.GiftListBean giftListBean = new OrderBean.DataBean.GoodsListBean.GiftListBean();
                                            giftListBean.setClassroom_id(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getClassroom_id());
                                            giftListBean.setGift_id(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_id());
                                            giftListBean.setPackage_type(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getPackage_type());
                                            giftListBean.setSort(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getSort());
                                            giftListBean.setGift_name(orderDetailsBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_name());
                                            giftListBeanList.add(giftListBean);
                                        }
                                        goodsListBean.setGift_list(giftListBeanList);
                                    }
                                    goodsListBeanList.add(goodsListBean);
                                }
                            }
                            dataBean.setGoods_list(goodsListBeanList);
                            // The presenter gets the rebuilt bean only after every item and gift
                            // has been copied. If anything fails partway through, there is no
                            // callback at all.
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
    public void onDeleteOrderData(final IOrderDetailsActivityM2P m2P, String order_id, Context context) {
        // Deleting is a POST with the order id as a form parameter, and the reply body is not
        // parsed.
        OkGo.<String>post("https://api.school.example/mv1/order/del")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        // Any reply that reaches onDataSuccess counts as a finished delete.
                        m2P.onM2PDeleteOrderDataCallBack();
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
