/*
 * Holds two invitation totals under data as ints, so an unset total reads 0 rather than null; only
 * getters exist, and getData() is null until data is written.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * The totals of the user's invitations.
 */
public class InviteTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin_total;
        private int invite_sign_total;

        public int getCoin_total() {
            return coin_total;
        }

        public int getInvite_sign_total() {
            return invite_sign_total;
        }
    }
}
