/*
 * Callbacks for the video playing screen: saved progress, fetched video data and its error
 * message, course and part details, cart addition, last-watched data, watch records, purchase
 * state, and the case where no progress data exists.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoRecordBean;

import java.util.List;

/**
 * onM2PDataCallBack is overloaded, and Java picks the VideoBean or the CourseDetailsBean.DataBean
 * version by the static type of the argument, so passing a bare null would be ambiguous and would
 * not compile without a cast.
 */
public interface ICurriculumVideoPlayingM2P {
    /**
     * 视频进度存储数据回调
     */
    void onM2PVideoProgressDataCallBack(String progress);

    /**
     * 再次获取视频数据回调
     */
    void onM2PDataCallBack(VideoBean videoBean);

    /**
     * 再次获取视频数据出错
     */
    void onM2PDataError(String message);

    /**
     * 获取课程详情数据回调
     */
    void onM2PDataCallBack(CourseDetailsBean.DataBean detailsBean);

    /**
     * 获取分模块课程数据回调
     */
    void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean dataBean);

    /**
     * 加入购物车数据回调
     */
    void onM2PAddCartDataCallBack();

    /**
     * 检查有无记录视频播放数据回调
     */
    void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean dataBean);

    /**
     * 获取视频播放记录数据回调
     */
    void onM2PGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> list);
    /**
     * 标记该课程是否已购买接口
     */
    void onM2PBuyStatusDataCallBack(int i);
    /**
     * 没有上传进度数据
     * */
    void onM2PNotVideoProgressData();

}
