/*
 * Lets a component receive the player view's Theme to apply in one call.
 */
package com.fendetec.ypsk.app.shikeweilai.theme;

import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;

public interface ITheme {
    public void setTheme(AliyunVodPlayerView.Theme theme);

}
