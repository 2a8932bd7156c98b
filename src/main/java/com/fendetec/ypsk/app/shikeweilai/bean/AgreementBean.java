package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * The texts of the service agreement and the privacy agreement.
 */
public class AgreementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_agreement;
        private String privacy_agreement;

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getPrivacy_agreement() {
            return privacy_agreement;
        }
    }
}
