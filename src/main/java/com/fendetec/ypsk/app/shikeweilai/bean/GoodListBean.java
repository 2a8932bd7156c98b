/*
 * Holds a list of goods entries, each carrying a classroom id, a cart id and a current price; the
 * outer and nested classes only store and return fields through getters and setters, with no
 * checks.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

public class GoodListBean {
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        private int classroom_id;
        private String cart_id;
        /**
         * Kept as a double here, while the similar entry in PayOrderBean keeps its price as a
         * String.
         */
        private double now_price;

        public double getNow_price() {
            return now_price;
        }

        public void setNow_price(double now_price) {
            this.now_price = now_price;
        }

        public int getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }


    }
}
