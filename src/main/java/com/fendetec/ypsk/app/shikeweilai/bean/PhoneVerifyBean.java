package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of the phone check before a password reset: the token the reset then sends back.
 */
public class PhoneVerifyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verify_token;

        public String getVerify_token() {
            return verify_token;
        }
    }
}
