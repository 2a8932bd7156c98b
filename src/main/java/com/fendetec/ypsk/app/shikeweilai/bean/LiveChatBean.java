package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * A "speak" frame of the live chat: the sender and the text.
 */
public class LiveChatBean {

    private UserBean user;
    /**
     * The text; only the first entry is shown.
     */
    private List<String> values;

    public UserBean getUser() {
        return user;
    }

    public List<String> getValues() {
        return values;
    }

    public static class UserBean {

        private String nick;
        private String avatar;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
