/*
 * Single callback that hands back one VideoBean for the downloading list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;

public interface IOffLineVideoListDownloadingFragmentM2P {
    void onM2PDataCallBack(VideoBean downloadingVideoBean);
}
