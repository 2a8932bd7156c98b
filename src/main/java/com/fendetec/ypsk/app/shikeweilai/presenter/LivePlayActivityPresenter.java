/*
 * Passes a parameterless data request from a live-play view to its model and relays the model's
 * bare completion signal back to the view listener, with no payload in either direction.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.ILivePlayActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILivePlayActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LivePlayActivityModel;

public class LivePlayActivityPresenter implements ILivePlayActivityV2P, ILivePlayActivityM2P {

    private ILivePlayActivityDataCallBackListener mListener;
    private ILivePlayActivityModel mModel;

    public LivePlayActivityPresenter(ILivePlayActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LivePlayActivityModel();
    }

    @Override
    public void onRequestData() {
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy() {
        // After this, a later onM2PDataCallBack does nothing.
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }
}
