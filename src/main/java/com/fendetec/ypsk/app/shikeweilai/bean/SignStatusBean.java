package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of user-sign/status: whether the user has signed in today.
 */
public class SignStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int sign_status;

        public int getSign_status() {
            return sign_status;
        }
    }
}
