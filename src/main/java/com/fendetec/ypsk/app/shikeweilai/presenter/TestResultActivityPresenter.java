/*
 * Forwards a test result screen's request to TestResultActivityModel and relays the model's
 * data-free completion callback to the view. Delivery stops once onDestroy nulls the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.ITestResultActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ITestResultActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.TestResultActivityModel;

public class TestResultActivityPresenter implements ITestResultActivityV2P,ITestResultActivityM2P{
    private ITestResultActivityDataCallBackListener mListener;
    private ITestResultActivityModel mModel;


    public TestResultActivityPresenter(ITestResultActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new TestResultActivityModel();

    }

    @Override
    public void onM2PDataCallBack() {
        // The callback carries no data, so the view only learns that the request completed.
        if(mListener != null){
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
