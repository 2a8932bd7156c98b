/*
 * Relays paper-list paging for the question bank details fragment. onRequestData hands the page,
 * type, bank id and subject id to a model built in the constructor, with this presenter as the
 * callback. The model answers with either a page of list items or a no-more-data signal. Both
 * answers are forwarded to the view listener only while it is non-null, which stops after
 * onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionBankDetailsFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IQuestionBankDetailsFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.QuestionBankDetailsFragmentModel;

import java.util.List;

public class QuestionBankDetailsFragmentPresenter implements IQuestionBankDetailsFragmentV2P, IQuestionBankDetailsFragmentM2P {

    private IQuestionBankDetailsFragmentModel mModel;
    private IQuestionBankDetailsFragmentDataCallBackListener mListener;

    public QuestionBankDetailsFragmentPresenter(IQuestionBankDetailsFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionBankDetailsFragmentModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(int page, String type, String bankId, String subjectId, Context context) {
        // The presenter goes first so the model can answer through onM2PDataCallBack or
        // onM2PNotMoreData.
        mModel.onRequestData(this,page,type,bankId,subjectId,context);
    }

    @Override
    public void onM2PDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> listBeans) {
        if (mListener != null){
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null){
            mListener.onNotMoreData();
        }
    }
}
