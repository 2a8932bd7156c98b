/*
 * Connects a live-detail view to its model. The view asks for a live session's details or for the
 * buy status of its product, and the presenter passes those ids to the model together with itself.
 * The model's answers come back through the onM2P methods and reach the listener only if onDestroy
 * has not yet cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILiveActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILiveActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LiveActivityModel;

public class LiveActivityPresenter implements ILiveActivityV2P, ILiveActivityM2P {

    private ILiveActivityDataCallBackListener mListener;
    private ILiveActivityModel mModel;

    public LiveActivityPresenter(ILiveActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LiveActivityModel();
    }

    @Override
    public void onRequestData(int liveId, Context context) {
        mModel.onRequestData(this, liveId, context);
    }

    @Override
    public void onQueryBuyStatus(int liveProductId, Context context) {
        mModel.onQueryBuyStatus(this, liveProductId, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(LiveDetailBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBean);
        }
    }

    /**
     * The buy-status type integer is passed through unchanged, so its meaning is settled between
     * the model and the listener.
     */
    @Override
    public void onM2PBuyStatusDataCallBack(int type) {
        if (mListener != null) {
            mListener.onBuyStatusDataCallBack(type);
        }
    }
}
