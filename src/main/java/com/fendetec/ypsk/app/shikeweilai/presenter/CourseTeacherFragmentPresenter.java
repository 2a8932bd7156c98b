/*
 * Drives the teacher list fragment. onRequestData searches by keyword, onFollowStatusData fetches
 * follow states for a token, and onFollowTeacherData sends a follow request. Each of these hands
 * this presenter to the model as the reply target. Replies come back as a teacher list, a follow
 * status list or a bare completion signal, and are forwarded to the listener while it is set.
 * onDestroy clears the listener so replies arriving later are ignored.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.FollowStatusBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseTeacherFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CourseTeacherFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICourseTeacherFragmentModel;

import java.util.List;

/**
 * 教师列表
 */
public class CourseTeacherFragmentPresenter implements ICourseTeacherFragmentV2P, ICourseTeacherFragmentM2P {

    /**
     * 接口
     */
    private ICourseTeacherFragmentDataCallBackListener mListener;

    /**
     * 教师列表M
     */
    private ICourseTeacherFragmentModel mModel;

    public CourseTeacherFragmentPresenter(ICourseTeacherFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new CourseTeacherFragmentModel();
    }


    /**
     * M传回P
     */
    @Override
    public void onM2PDataCallBack(List<CourseTeacherBean.DataBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    /**
     * M传回P  关注状态
     */
    @Override
    public void onM2PFollowStatusDataCallBack(List<FollowStatusBean.DataBean> list) {
        if (mListener != null) {
            mListener.onFollowStatusDataCallBack(list);
        }
    }

    /**
     * M传回P  关注教师
     */
    @Override
    public void onM2PFollowTeacherDataCallBack() {
        // Carries no data, so the view only learns that the follow call finished. To see the new
        // follow state it would have to call onFollowStatusData again.
        if (mListener != null) {
            mListener.onFollowTeacherDataCallBack();
        }
    }

    /**
     * V传递Request Data
     */
    @Override
    public void onRequestData(String keyword, Context context) {
        mModel.onRequestData(this, keyword, context);
    }

    /**
     * V传递Follow Status Data
     */
    @Override
    public void onFollowStatusData(String token, Context context) {
        mModel.onFollowStatusData(this, token, context);
    }

    /**
     * V传递Follow Teacher Data
     */
    @Override
    public void onFollowTeacherData(String token, int keyword, Context context) {
        // Here keyword is an int, unlike the String keyword of onRequestData. It is passed to the
        // model unchanged, after the token.
        mModel.onFollowTeacherData(this, token, keyword, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
