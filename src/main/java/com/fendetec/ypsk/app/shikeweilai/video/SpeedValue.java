package com.fendetec.ypsk.app.shikeweilai.video;

/**
 * The playback speeds offered in the more-settings view, each with the rate handed to the player.
 */
public enum SpeedValue {
    One(1.0f),
    OneQuartern(1.25f),
    OneHalf(1.5f),
    Twice(2.0f);

    private final float value;

    SpeedValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
