package com.fendetec.ypsk.app.shikeweilai.video;

/**
 * The player's current speed and volume, read by ShowMoreView to preset its controls.
 */
public class AliyunShowMoreValue {

    /** The playback rate, e.g. 1.25 for SpeedValue.OneQuartern. */
    private float speed = 1.0f;
    /** The volume on the player's 0..1 scale. */
    private int volume;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
