/*
 * Drives a live-list screen with two model requests: one for subject data and one for pages of
 * live items selected by page, subject id and keyword. The presenter passes itself to the model as
 * the callback. The model's subject data, live items or no-more-data signal are forwarded to the
 * listener unless onDestroy has already set it to null.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILiveListActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILiveListActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LiveListActivityModel;

import java.util.List;

public class LiveListActivityPresenter implements ILiveListActivityV2P, ILiveListActivityM2P {

    private ILiveListActivityDataCallBackListener mListener;
    private ILiveListActivityModel mModel;

    public LiveListActivityPresenter(ILiveListActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LiveListActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(dataBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * Independent of onRequestData; the presenter keeps no state between the two, so they may be
     * called in either order.
     */
    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onRequestData(int page, int subjectId, String keyword, Context context) {
        mModel.onRequestData(this, page, subjectId, keyword, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
