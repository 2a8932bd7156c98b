/*
 * Connects the course details screen to its model. View calls such as onRequestData or
 * onAddCartData are handed to the model together with this presenter, and the model reports back
 * through the onM2P methods, which pass each result on to the listener. The listener is the only
 * state shared by the two directions. onDestroy clears it, so results that still reach the onM2P
 * methods afterwards are dropped instead of delivered. The model is created in the constructor and
 * kept for the presenter's whole life.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CourseDetailsActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICourseDetailsActivityModel;

/**
 * 课程详情页面
 */
public class CourseDetailsActivityPresenter implements ICourseDetailsActivityV2P, ICourseDetailsActivityM2P {

    /**
     * 接口
     */
    private ICourseDetailsActivityDataCallBackListener mListener;

    /**
     * 课程详情页面M
     */
    private ICourseDetailsActivityModel mModel;


    /**
     * The listener may be null. Every relay below checks it before use, so a null listener simply
     * receives nothing.
     */
    public CourseDetailsActivityPresenter(ICourseDetailsActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new CourseDetailsActivityModel();
    }


    /**
     * M传回P
     */
    @Override
    public void onM2PDataCallBack(CourseDetailsBean.DataBean dataBean) {
        // Guards against results that arrive after onDestroy has cleared the listener.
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
    public void onM2PBuyStatusDataCallBack(int status) {
        if (mListener != null) {
            mListener.onBuyStatusDataCallBack(status);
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
     * M传回P
     */
    @Override
    public void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onLastWatchVideoDataCallBack(dataBean);
        }
    }

    /**
     * V传递Request Data
     */
    @Override
    public void onRequestData(int courseId, Context context) {
        // Passing this makes the presenter the model's callback target, so replies come back
        // through this class's onM2P methods rather than as a return value.
        mModel.onRequestData(this, courseId, context);
    }

    /**
     * V传递Query Buy Status Data
     */
    @Override
    public void onQueryBuyStatus(int courseId, Context context) {
        mModel.onQueryBuyStatus(this, courseId, context);
    }

    /**
     * V传递Add Cart Data
     */
    @Override
    public void onAddCartData(int courseId, Context context) {
        mModel.onAddCartData(this, courseId, context);
    }

    /**
     * V传递Last Watch Video Data
     */
    @Override
    public void onLastWatchVideoData(int courseId, Context context) {
        mModel.onLastWatchVideoData(this, courseId, context);
    }

    @Override
    public void onDestroy() {
        // Clearing the listener stops later model replies from reaching a view that is gone. The
        // model itself is not told, so work already handed to it is not cancelled here.
        mListener = null;
    }
}
