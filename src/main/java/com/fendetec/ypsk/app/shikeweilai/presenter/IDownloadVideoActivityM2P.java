/*
 * Single callback whose only payload is a VideoBean.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;

public interface IDownloadVideoActivityM2P {
    /**
     * 再次获取视频数据回调
     */
    void onM2PDataCallBack(VideoBean videoBean);
}
