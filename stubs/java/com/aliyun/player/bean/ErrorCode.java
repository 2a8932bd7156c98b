// Stand-in for ErrorCode of the Aliyun player SDK (com.aliyun.player, not served by any registry):
// the errors the stand-in player reports. 0x20030003 (537067523) is the code the app's video
// screens take to mean that a downloaded file is still scrambled; here it is what the player
// reports for bytes it cannot read as a video. The other value is this stand-in's own.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** No source set, a local file missing or unreadable, or an http request that failed. */
    ERROR_SOURCE_UNREACHABLE(0x20030001),
    /** The source was read but is neither an MP4 with a movie header nor an FLV stream. */
    ERROR_SOURCE_NOT_MEDIA(0x20030003);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
