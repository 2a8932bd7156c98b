/*
 * Loads the lesson record list through LessonsRecordFragmentModel, passing itself so the model can
 * answer via onM2PDataCallBack, which forwards the list to the listener. After onDestroy the
 * listener is null and replies are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.studyrecord.ILessonsDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.studyrecord.LessonsRecordFragmentModel;

import java.util.List;

public class LessonsRecordFragmentPresenter implements ILessonsRecordFragmentV2P, ILessonsRecordFragmentM2P {

    private ILessonsDataCallBackListener mListener;
    private LessonsRecordFragmentModel mModel;

    public LessonsRecordFragmentPresenter(ILessonsDataCallBackListener listener) {
        mListener = listener;
        mModel = new LessonsRecordFragmentModel();
    }


    @Override
    public void onRequestData(Context context) {
        if (mModel != null)
            mModel.onRequestData(this, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is released and the model stays, so a request made after this still
        // runs but its reply is discarded.
        mListener = null;
    }


    @Override
    public void onM2PDataCallBack(List<LessonsRecordBean.DataBean.ListBean> listBeans) {
        if (mListener != null)
            mListener.onDataCallBack(listBeans);

    }
}
