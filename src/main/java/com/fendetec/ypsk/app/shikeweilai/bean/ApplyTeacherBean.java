package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to a teacher application; only the message is shown.
 */
public class ApplyTeacherBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
