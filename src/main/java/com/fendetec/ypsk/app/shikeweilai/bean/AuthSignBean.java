package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to a third-party sign-in or phone binding: the session token.
 */
public class AuthSignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tk;

        public String getTk() {
            return tk;
        }
    }
}
