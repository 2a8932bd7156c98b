/*
 * Besides fetching video data, implementers accept a chapter list entry from CourseDetailsBean for
 * download; unlike onRequestData, that call has no Context parameter.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

public interface IDownloadVideoActivityV2P extends IBaseV2P {
    /**
     * 获取视频链接
     */
    void onRequestData(int courseId, int position, int videoId, int type, Context context);

    /**
     * 准备下载视频
     *
     * @param bean 视频数据
     */
    void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);
}
