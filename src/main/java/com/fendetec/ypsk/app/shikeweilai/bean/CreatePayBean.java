package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to submitting an order: the id of the new order.
 */
public class CreatePayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int order_id;

        public int getOrder_id() {
            return order_id;
        }
    }
}
