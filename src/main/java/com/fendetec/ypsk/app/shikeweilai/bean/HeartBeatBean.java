package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Heartbeat frame of the live chat: {"event":"heartbeat","code":"ping"}.
 */
public class HeartBeatBean {

    private String event;
    private String code;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
