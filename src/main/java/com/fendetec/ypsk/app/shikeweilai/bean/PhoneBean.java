package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of default/system: the customer service phone number.
 */
public class PhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customer_service_phone;

        public String getCustomer_service_phone() {
            return customer_service_phone;
        }
    }
}
