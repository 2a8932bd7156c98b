/*
 * Loads a collected-questions fragment from a CollectQuestionFragmentModel. onCollectingData asks
 * for one page for a subject and passes this presenter so the model can answer. The model returns
 * either a list of collected items or the no-more-data signal, and both reach the listener unless
 * onDestroy has cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICollectQuestionFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CollectQuestionFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICollectQuestionFragmentModel;

import java.util.List;

public class CollectQuestionFragmentPresenter implements ICollectQuestionFragmentV2P, ICollectQuestionFragmentM2P {

    private ICollectQuestionFragmentModel mModel;
    private ICollectQuestionFragmentDataCallBackListener mListener;

    public CollectQuestionFragmentPresenter(ICollectQuestionFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CollectQuestionFragmentModel();
    }

    @Override
    public void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> dataBeanList) {
        if (mListener != null) {
            mListener.onCollectingDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }


    /**
     * page and subjectId pass through unchanged. The fragment keeps its own page count and should
     * stop asking after onM2PNotMoreData.
     */
    @Override
    public void onCollectingData(int page, String subjectId, Context context) {
        mModel.onCollectingData(this, page, subjectId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
