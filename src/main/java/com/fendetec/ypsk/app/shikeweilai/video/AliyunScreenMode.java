package com.fendetec.ypsk.app.shikeweilai.video;

/**
 * The two sizes of the player view: Small inside the portrait page, Full over the whole
 * landscape screen.
 */
public enum AliyunScreenMode {
    Small,
    Full
}
