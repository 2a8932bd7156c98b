// Part of the stand-in API server: a refused request, answered in the envelope with its own code
// (StandInServer.REFUSED, NOT_LOGGED_IN, or another code the app routes) and message.
package com.fendetec.ypsk.server;

public class Refusal extends Exception {

    final int code;
    final Object data;

    public Refusal(int code, String msg) {
        this(code, msg, null);
    }

    public Refusal(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    /** A request the server turns down, with the reason the app shows. */
    public static Refusal refused(String msg) {
        return new Refusal(StandInServer.REFUSED, msg);
    }
}
