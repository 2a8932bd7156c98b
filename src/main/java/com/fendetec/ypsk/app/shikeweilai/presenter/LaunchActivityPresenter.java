/*
 * Starts a launch-screen request on LaunchActivityModel and turns its two outcomes, success and
 * error, into argument-free listener calls. Both outcomes are dropped once onDestroy has cleared
 * the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.ILaunchActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILaunchActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LaunchActivityModel;

public class LaunchActivityPresenter implements ILaunchActivityV2P, ILaunchActivityM2P {
    private ILaunchActivityModel mModel;
    private ILaunchActivityDataCallBackListener mListener;

    public LaunchActivityPresenter(ILaunchActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LaunchActivityModel();
    }

    @Override
    public void onRequestData(Context context) {
        // The context goes first and this presenter second, the reverse of the argument order the
        // other presenters use for their model calls.
        mModel.onRequestData(context, this);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack() {
        if (null != mListener) {
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onM2PError() {
        if (null != mListener) {
            mListener.onError();
        }
    }
}
