/*
 * Relays a parameterless request from a message view to its model and passes the model's
 * payload-free reply back to the view listener. The listener is null-checked, so a reply after
 * onDestroy has no effect.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.IMessageActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMessageActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MessageActivityModel;

public class MessageActivityPresenter implements IMessageActivityV2P, IMessageActivityM2P {

    private IMessageActivityDataCallBackListener mListener;
    /**
     * Created once in the constructor and never replaced.
     */
    private IMessageActivityModel mModel;

    public MessageActivityPresenter(IMessageActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new MessageActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onRequestData() {
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
