package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * progress runs from 0 to 100 as a double, and type is 0 for the study page or 1 for downloads.
 * onGetVideoProgressData names its second argument chapterId, where the others call it position.
 */
public interface ICurriculumVideoPlayingV2P extends IBaseV2P {
    /**
     * 上传视频进度
     *
     * @param courseId 课程id
     * @param position 课程顺序
     * @param videoId  视频id
     * @param type     视频在哪里获取的类型  0学习页 1下载
     * @param progress 视频进度 0-100
     */
    void onUpLoadingVideoProgressData(int courseId, int position, int videoId, int type, double progress,Context context);

    /**
     * 获取课程视频列表
     *
     * @param courseId 课程id
     */
    void onRequestData(int courseId, int position, int videoId, int type,Context context);

    /**
     * 获取课程详情
     *
     * @param courseId 课程id
     */
    void onGetCurriculumDetailsData(int courseId,Context context);



    /**
     * 检测是否已经购买
     *
     * @param courseId 课程id
     */
    void onQueryBuyStatusData(int courseId,Context context);

    /**
     * 加入购物车
     *
     * @param courseId 课程id
     */
    void onAddCartData(int courseId,Context context);

    /**
     * 获取上次观看视频数据
     *
     * @param courseId 课程id
     */
    void onLastWatchVideoData(int courseId,Context context);

    /**
     * 获取视频观看记录
     *
     * @param courseId 课程id
     */
    void onGetVideoRecordData(int courseId,Context context);

    /**
     *获取视频进度
     * @param courseId
     * @param chapterId
     * @param videoId
     * @param type
     * @param context
     */
    void onGetVideoProgressData(int courseId,int chapterId,int videoId,int type,Context context);
}
