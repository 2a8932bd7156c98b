package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to a password or SMS login: the token and the user's profile.
 */
public class Loginbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tk;
        private String nickname;
        private int user_id;
        private String avatar;

        public String getTk() {
            return tk;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
