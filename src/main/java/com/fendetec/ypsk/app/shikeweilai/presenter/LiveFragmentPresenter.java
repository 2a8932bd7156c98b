/*
 * Forwards a paged live-list request, filtered by subject and keyword, from a fragment to its
 * model. The model reports back through three callbacks here: a page of items, a no-more-data
 * signal or an error signal. The presenter registers itself as the model's callback on each
 * request, and once onDestroy nulls the listener, any outcome arriving later is discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILiveFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILiveFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.LiveFragmentModel;

import java.util.List;

public class LiveFragmentPresenter implements ILiveFragmentV2P, ILiveFragmentM2P {

    private ILiveFragmentDataCallBackListener mListener;
    private ILiveFragmentModel mModel;

    public LiveFragmentPresenter(ILiveFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new LiveFragmentModel();
    }

    @Override
    public void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> listBeans) {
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

    @Override
    public void onM2PDataError() {
        if (mListener != null) {
            mListener.onDataError();
        }
    }

    /**
     * The page, subjectId and keyword are handed to the model as they are, with no checks made
     * here.
     */
    @Override
    public void onRequestData(int page, int subjectId, String keyword, Context context) {
        mModel.onRequestData(this, page, subjectId, keyword, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
