/*
 * Single callback delivering one VideoBean for a download screen.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;

public interface IDownloadVideoActivityDataCallBackListener {
    /**
     * 获取视频数据回调
     * @param videoBean
     */
    void onDataCallBack(VideoBean videoBean);

}
