/*
 * Serves the course video playing screen. It covers video loading, uploading and reading watch
 * progress, watch records, course details, purchase status, the last watched video and adding to
 * the cart. Every view request is forwarded to the model with this presenter as its callback
 * target. The model's replies arrive in the onM2P methods, each of which forwards to the listener
 * if it is still set. onM2PDataCallBack has two overloads, one taking a VideoBean and one taking
 * course details, so the argument type decides which listener method runs. onDestroy clears the
 * listener so late replies are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CurriculumVideoPlayingModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICurriculumVideoPlayingModel;

import java.util.List;

/**
 * 课程视频播放页面
 */
public class CurriculumVideoPlayingPresenter implements ICurriculumVideoPlayingV2P, ICurriculumVideoPlayingM2P {

    /**
     * 接口
     */
    private ICurriculumVideoPlayingDataCallBackListener mListener;

    /**
     * 课程视频播放页面M
     */
    private ICurriculumVideoPlayingModel mModel;

    public CurriculumVideoPlayingPresenter(ICurriculumVideoPlayingDataCallBackListener listener) {
        mListener = listener;
        mModel = new CurriculumVideoPlayingModel();
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PDataCallBack(VideoBean videoBean) {
        // This overload is picked at compile time by the VideoBean argument. A call passing course
        // details data goes to the other onM2PDataCallBack below instead.
        if (mListener != null) {
            mListener.onDataCallBack(videoBean);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PDataError(String msg) {
        // Errors arrive as a message string and are passed to the listener unchanged.
        if (mListener != null) {
            mListener.onDataError(msg);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PVideoProgressDataCallBack(String msg) {
        // The progress reply is a string, not a number; any parsing is left to the listener.
        if (mListener != null) {
            mListener.onVideoProgressDataCallBack(msg);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PDataCallBack(CourseDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBean);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onPartDataCallBack(dataBean);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetVideoRecordDataCallBack(list);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean list) {
        if (mListener != null) {
            mListener.onLastWatchVideoDataCallBack(list);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PBuyStatusDataCallBack(int status) {
        if (mListener != null) {
            mListener.onBuyStatusDataCallBack(status);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PNotVideoProgressData() {
        // Kept separate from onM2PVideoProgressDataCallBack so the view can tell "no progress
        // returned" apart from a progress value.
        if (mListener != null) {
            mListener.onNotVideoProgressData();
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PAddCartDataCallBack() {
        if (mListener != null) {
            mListener.onAddCartDataCallBack();
        }
    }

    /**
     * V传递Request Data
     */
    @Override
    public void onRequestData(int courseId, int chapterId, int sectionId, int validate, Context context) {
        // The three ids and validate reach the model in this order. All four are int, so a swapped
        // argument would still compile.
        mModel.onRequestData(this, courseId, chapterId, sectionId, validate, context);
    }

    /**
     * V传递Up Loading Video Progress Data
     */
    @Override
    public void onUpLoadingVideoProgressData(int courseId, int chapterId, int sectionId, int lookTime, double watchTime, Context context) {
        // lookTime is an int while watchTime is a double. Both pass to the model unchanged, so
        // units and rounding are decided there.
        mModel.onUpLoadingVideoProgressData(this, courseId, chapterId, sectionId, lookTime, watchTime, context);
    }

    /**
     * V传递Get Video Progress Data
     */
    @Override
    public void onGetVideoProgressData(int courseId, int chapterId, int sectionId, int videoId, Context context) {
        // Unlike the upload call, this lookup adds a videoId next to the course, chapter and
        // section ids.
        mModel.onGetVideoProgressData(this, courseId, chapterId, sectionId, videoId, context);
    }

    /**
     * V传递Get Video Record Data
     */
    @Override
    public void onGetVideoRecordData(int courseId, Context context) {
        mModel.onGetVideoRecordData(this, courseId, context);
    }

    /**
     * V传递Get Curriculum Details Data
     */
    @Override
    public void onGetCurriculumDetailsData(int courseId, Context context) {
        mModel.onGetCurriculumDetailsData(this, courseId, context);
    }

    /**
     * V传递Query Buy Status Data
     */
    @Override
    public void onQueryBuyStatusData(int courseId, Context context) {
        mModel.onQueryBuyStatusData(this, courseId, context);
    }

    /**
     * V传递Last Watch Video Data
     */
    @Override
    public void onLastWatchVideoData(int courseId, Context context) {
        mModel.onLastWatchVideoData(this, courseId, context);
    }

    /**
     * V传递Add Cart Data
     */
    @Override
    public void onAddCartData(int courseId, Context context) {
        mModel.onAddCartData(this, courseId, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared. The model is not told, so uploads or fetches already
        // handed to it are not cancelled by this call.
        mListener = null;
    }


}
