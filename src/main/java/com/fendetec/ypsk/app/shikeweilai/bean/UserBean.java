package com.fendetec.ypsk.app.shikeweilai.bean;

import java.io.Serializable;

/**
 * Reply of GET user/info: the user's profile and default subject. Its DataBean is also the
 * signed-in user kept in Tools.userBean, where channelId and sid (the live chat's channel and
 * session) are set by the app, and it rides as an extra on download tasks and intents, hence
 * Serializable.
 */
public class UserBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String user_id;
        private String nickname;
        private String realname;
        private String avatar;
        private String phone;
        /**
         * "0" or "1", as the profile screen reads it.
         */
        private String sex;
        private String virtual_coin;
        private SubjectBean subject;
        private String channelId;
        private String sid;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public String getVirtual_coin() {
            return virtual_coin;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        /**
         * The user's default subject.
         */
        public static class SubjectBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
