/*
 * Relays keyword-driven, paged question list requests between a view listener and a model created
 * in the constructor. onRequestData forwards the page and keyword with this presenter as the
 * callback. Results return as a list or as a no-more-data signal, and they are passed on to the
 * listener unless onDestroy has nulled it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IQuestionFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.QuestionFragmentModel;

import java.util.List;

public class QuestionFragmentPresenter implements IQuestionFragmentV2P, IQuestionFragmentM2P {

    private IQuestionFragmentModel mModel;
    private IQuestionFragmentDataCallBackListener mListener;

    public QuestionFragmentPresenter(IQuestionFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionFragmentModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(int page, String keyword, Context context) {
        mModel.onRequestData(this,page,keyword,context);
    }

    @Override
    public void onM2PDataCallBack(List<QuestionListBean.DataBean.ListBean> listBeans) {
        if (mListener != null){
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // Lets the view stop paging. Like the data callback, it is dropped once the listener has
        // been cleared.
        if (mListener != null){
            mListener.onNotMoreData();
        }
    }
}
