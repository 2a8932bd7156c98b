package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of order/app-return and order/wx-return: the trade number and the amount the server
 * confirms.
 */
public class PayResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
