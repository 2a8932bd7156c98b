/*
 * Builds an outgoing chat frame. A caller fills event, authorization, channelId, type and a nested
 * ValuesBean (nick, avatar, userId) through setters. There are no getters, so the values can only
 * be read by something that accesses the private fields directly; any field left unset stays null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Login frame of the live chat, sent after the server's init frame.
 */
public class LiveSendBean {

    private String event;
    private String authorization;
    private String channelId;
    private String type;
    /**
     * Needs its own ValuesBean object; left unset it stays null.
     */
    private ValuesBean values;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(ValuesBean values) {
        this.values = values;
    }

    public static class ValuesBean {

        private String nick;
        private String avatar;
        private String userId;

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
