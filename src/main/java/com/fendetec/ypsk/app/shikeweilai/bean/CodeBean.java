package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to a request for an SMS code: 20200 means sent, otherwise msg says why not.
 */
public class CodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
