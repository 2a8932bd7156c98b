/*
 * Relays requests for paged learning-time records and for a learning-total summary from a view to
 * its model, then hands the model's results back to the view listener. The presenter passes itself
 * to each model call as the callback target, so results return through the onM2P methods. Those
 * methods forward to the listener only while it is non-null, so once onDestroy clears it, any late
 * model result is dropped instead of reaching a finished view.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILearningTimeActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ILearningTimeActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.LearningTimeActivityModel;

import java.util.List;

public class LearningTimeActivityPresenter implements ILearningTimeActivityV2P, ILearningTimeActivityM2P {

    /**
     * Set in the constructor and cleared by onDestroy; each forwarding method checks it for null
     * first.
     */
    private ILearningTimeActivityDataCallBackListener mListener;
    private ILearningTimeActivityModel mModel;

    public LearningTimeActivityPresenter(ILearningTimeActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new LearningTimeActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<LearningTimeBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onLearningTotalDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onLearningTotalData(Context context) {
        mModel.onLearningTotalData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
