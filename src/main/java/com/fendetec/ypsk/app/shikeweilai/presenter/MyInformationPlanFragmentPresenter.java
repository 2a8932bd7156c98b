/*
 * Routes paged question-bank requests from a plan fragment to a MyInformationPlanFragmentModel.
 * The model's list or end-of-data signal is relayed back to the listener given at construction.
 * Once onDestroy nulls the listener, results are discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyInformationPlanFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyInformationPlanFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyInformationPlanFragmentModel;

import java.util.List;

public class MyInformationPlanFragmentPresenter implements IMyInformationPlanFragmentV2P, IMyInformationPlanFragmentM2P {

    private IMyInformationPlanFragmentDataCallBackListener mListener;
    private IMyInformationPlanFragmentModel mModel;

    public MyInformationPlanFragmentPresenter(IMyInformationPlanFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyInformationPlanFragmentModel();
    }

    @Override
    public void onRequestData(int page, Context context) {
        // The presenter hands itself to the model, so replies come back through onM2PDataCallBack
        // or onM2PNotMoreData.
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list) {
        // Prevents delivery after onDestroy has cleared the listener.
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

}
