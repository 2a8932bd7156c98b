/*
 * Callbacks for a video playback screen, covering course and part details, buy status, last
 * watched video, watch progress, watch records, video data, cart adds and errors with a message.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoRecordBean;

import java.util.List;

public interface ICurriculumVideoPlayingDataCallBackListener {
    void onNotVideoProgressData();

    void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean lastWatchVideo);


    void onPartDataCallBack(PartCourseDetailsBean.DataBean part);

    void onDataCallBack(CourseDetailsBean.DataBean course);


    void onBuyStatusDataCallBack(int status);

    void onVideoProgressDataCallBack(String watchProgressId);

    void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> list);

    /**
     * Overloads onDataCallBack by parameter type, so a call with a null argument needs a cast to
     * choose between the CourseDetailsBean.DataBean and VideoBean versions.
     */
    void onDataCallBack(VideoBean videoBean);

    void onAddCartDataCallBack();

    void onDataError(String msg);
}
