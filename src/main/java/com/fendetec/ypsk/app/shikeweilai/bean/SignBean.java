package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of user-sign: the points the sign-in earned.
 */
public class SignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin_num;

        public int getCoin_num() {
            return coin_num;
        }
    }
}
