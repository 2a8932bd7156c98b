/*
 * Groups an address id, a payment type string and a list of goods entries into one object; each
 * entry holds a classroom's name, image, id, cart id, price and a count. Both classes only store
 * and return fields with no checks, so getGoods_list returns null until setGoods_list is called.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

public class PayOrderBean {

    /**
     * Defaults to 0 until setAddress_id is called.
     */
    private int address_id;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through this object.
     */
    private List<GoodsListBean> goods_list;
    private String pay_type;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        private String classroom_name;
        private String classroom_img;
        private int classroom_id;
        private String cart_id;
        /**
         * Price is a String here, unlike the double in GoodListBean's entry, so any arithmetic
         * needs a parse first.
         */
        private String now_price;
        /**
         * Defaults to 0 when never set.
         */
        private int num;

        public int getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public void setClassroom_name(String classroom_name) {
            this.classroom_name = classroom_name;
        }

        public String getClassroom_img() {
            return classroom_img;
        }

        public void setClassroom_img(String classroom_img) {
            this.classroom_img = classroom_img;
        }

        public String getNow_price() {
            return now_price;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }


    }
}
