/*
 * Relays year lists for the course list screen. onGetYearData hands the type to the model with
 * this presenter as the callback target. The model's reply arrives in onM2PYearDataCallBack, which
 * forwards the list to the listener unless onDestroy has already cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.ICourseListActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CourseListActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICourseListActivityModel;

import java.util.List;

/**
 * 分类课程列表页面
 */
public class CourseListActivityPresenter implements ICourseListActivityV2P, ICourseListActivityM2P {

    /**
     * 接口
     */
    private ICourseListActivityDataCallBackListener mListener;

    /**
     * 分类课程列表M
     */
    private ICourseListActivityModel mModel;

    public CourseListActivityPresenter(ICourseListActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new CourseListActivityModel();
    }

    /**
     * P层接收Year数据
     */
    @Override
    public void onM2PYearDataCallBack(List<String> list) {
        if (mListener != null) {
            mListener.onYearDataCallBack(list);
        }
    }

    /**
     * Get Year Data
     */
    @Override
    public void onGetYearData(int type, Context context) {
        // The type value is passed through unchanged; this class does not check or interpret it.
        mModel.onGetYearData(this, type, context);
    }


    @Override
    public void onDestroy() {
        mListener = null;
    }

}
