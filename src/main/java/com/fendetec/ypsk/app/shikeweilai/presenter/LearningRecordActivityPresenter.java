/*
 * Forwards a paged learning record request, filtered by a type string, to
 * LearningRecordActivityModel, with itself as the callback target. Each returned page, or the
 * end-of-data signal, is passed on to the listener. Clearing the listener in onDestroy turns any
 * later callback into a no-op.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILearningRecordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILearningRecordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LearningRecordActivityModel;

import java.util.List;

public class LearningRecordActivityPresenter implements ILearningRecordActivityV2P, ILearningRecordActivityM2P {
    private ILearningRecordActivityModel mModel;
    /**
     * Null after onDestroy; both callbacks check it before calling the listener.
     */
    private ILearningRecordActivityDataCallBackListener mListener;

    public LearningRecordActivityPresenter(ILearningRecordActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LearningRecordActivityModel();
    }

    @Override
    public void onRequestData(int page, String type, Context context) {
        // The model receives page before type, the same order as this method's own parameters.
        mModel.onRequestData(this, page, type, context);
    }

    @Override
    public void onM2PDataCallBack(List<LearningRecordBean.DataBean.ListBean> list) {
        if (null != mListener) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (null != mListener) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
