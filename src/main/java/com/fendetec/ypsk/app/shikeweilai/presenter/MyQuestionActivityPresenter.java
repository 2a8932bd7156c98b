/*
 * Fetches paged question-bank items for a question screen through a MyQuestionActivityModel. It
 * passes the returned list or the no-more-data signal to the listener. Results that arrive after
 * onDestroy are discarded because the listener is then null.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyQuestionActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyQuestionActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyQuestionActivityModel;

import java.util.List;

public class MyQuestionActivityPresenter implements IMyQuestionActivityV2P, IMyQuestionActivityM2P {

    private IMyQuestionActivityDataCallBackListener mListener;
    private IMyQuestionActivityModel mModel;

    public MyQuestionActivityPresenter(IMyQuestionActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyQuestionActivityModel();
    }

    @Override
    public void onRequestData(int page, Context context) {
        // Returns the same MyQuestionBankBean list type as the plan-fragment presenter, but goes
        // through its own model class.
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list) {
        // The null check keeps delivery from reaching a destroyed view.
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
