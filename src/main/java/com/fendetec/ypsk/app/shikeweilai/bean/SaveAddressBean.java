package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of POST user-address: the server's message, shown to the user, and the saved address,
 * whose fields the edit screen does not read.
 */
public class SaveAddressBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
