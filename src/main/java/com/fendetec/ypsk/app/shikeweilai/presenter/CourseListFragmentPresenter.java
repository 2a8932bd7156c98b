/*
 * Pages through course list data for a fragment. onRequestData forwards certificate, page, year
 * and page size to the model along with this presenter. The model answers through
 * onM2PDataCallBack with a list, or through onNotMoreData when there is nothing further. Both
 * replies reach the listener only while it is set, and onDestroy clears it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseListFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CourseListFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICourseListFragmentModel;

import java.util.List;

/**
 * 课件列表
 */
public class CourseListFragmentPresenter implements ICourseListFragmentV2P, ICourseListFragmentM2P {

    /**
     * 接口
     */
    private ICourseListFragmentDataCallBackListener mListener;

    /**
     * 查看更多M
     */
    private ICourseListFragmentModel mModel;

    public CourseListFragmentPresenter(ICourseListFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new CourseListFragmentModel();
    }

    /**
     * 接收Data数据
     */
    @Override
    public void onM2PDataCallBack(List<CourseListBean.DataBean.ListBean> listBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeanList);
        }
    }

    /**
     * P层接收Not More Data传递
     */
    @Override
    public void onNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * Request Data  V传递
     */
    @Override
    public void onRequestData(int certificate, int page, int year, int pageSize, Context context) {
        // The argument order certificate, page, year, pageSize must match the model's signature.
        // All four are int, so swapping page and year would still compile and silently send the
        // wrong values.
        mModel.onRequestData(this, certificate, page, year, pageSize, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
