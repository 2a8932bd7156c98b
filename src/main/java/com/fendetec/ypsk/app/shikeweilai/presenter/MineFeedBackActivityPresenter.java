/*
 * Forwards a parameterless feedback request from a view to its model and relays the model's
 * data-free reply to the view listener, as long as onDestroy has not nulled it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.IMineFeedBackActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMineFeedBackActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MineFeedBackActivityModel;

public class MineFeedBackActivityPresenter implements IMineFeedBackActivityV2P, IMineFeedBackActivityM2P {

    private IMineFeedBackActivityDataCallBackListener mListener;
    private IMineFeedBackActivityModel mModel;

    public MineFeedBackActivityPresenter(IMineFeedBackActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new MineFeedBackActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onRequestData() {
        // No context is passed here; the model receives only this presenter as its callback.
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
