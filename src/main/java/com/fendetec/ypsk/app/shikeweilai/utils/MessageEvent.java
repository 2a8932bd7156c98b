package com.fendetec.ypsk.app.shikeweilai.utils;

/**
 * EventBus event telling the main screen which tab to show: 0 home, 1 course, 2 test, 4 mine.
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
