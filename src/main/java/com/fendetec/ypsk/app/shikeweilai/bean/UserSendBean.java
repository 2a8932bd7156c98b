/*
 * Builds an outgoing chat frame: the caller sets all four fields and the object is then written
 * out as JSON, the field names becoming keys. Only setters exist, so the object is written, never
 * read back.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * A chat frame the live-room chat sends: {event:"speak", channelId, values[text], sid}.
 */
public class UserSendBean {

    private String event;
    private String channelId;
    private List<String> values;
    private String sid;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
