/*
 * A single request for live playback. It takes no arguments, unlike most sibling requests, which
 * need a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface ILivePlayActivityV2P extends IBaseV2P {
    //视频数据
    void onRequestData();
}
