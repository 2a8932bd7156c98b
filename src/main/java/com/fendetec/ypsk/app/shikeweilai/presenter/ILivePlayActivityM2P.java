/*
 * Callbacks for live playback, consisting of one notification that carries no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface ILivePlayActivityM2P {
    //视频数据
    void onM2PDataCallBack();
}
