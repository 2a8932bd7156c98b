/*
 * Forwards a paged, keyword-filtered course request from a fragment to its model and relays the
 * model's course entries or no-more-data signal back to the fragment's listener. The presenter is
 * handed to the model as its callback, and onDestroy nulls the listener so that later results are
 * dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyCoursesPlanFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyCoursesPlanFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyCoursesPlanFragmentModel;

import java.util.List;

public class MyCoursesPlanFragmentPresenter implements IMyCoursesPlanFragmentV2P, IMyCoursesPlanFragmentM2P {

    private IMyCoursesPlanFragmentDataCallBackListener mListener;
    private IMyCoursesPlanFragmentModel mModel;

    public MyCoursesPlanFragmentPresenter(IMyCoursesPlanFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new MyCoursesPlanFragmentModel();
    }

    @Override
    public void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * The page number and keyword are passed to the model unchanged; this presenter keeps no
     * paging state of its own.
     */
    @Override
    public void onRequestData(int page, String keyword, Context context) {
        mModel.onRequestData(this, page, keyword, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
