/*
 * Connects the question bank details screen to its model in both directions. Each view-side
 * request method forwards its arguments to a QuestionBankDetailsActivityModel created in the
 * constructor, passing this presenter as the callback. The model's results come back through the
 * onM2P methods, which relay them to the view listener. The listener is the only state kept across
 * calls, and onDestroy clears it, so any result arriving after that is dropped instead of reaching
 * a destroyed view. Nothing here orders the requests; each one can be issued on its own.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionBankDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionBankDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IQuestionBankDetailsActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.QuestionBankDetailsActivityModel;

import java.util.List;

public class QuestionBankDetailsActivityPresenter implements IQuestionBankDetailsActivityV2P, IQuestionBankDetailsActivityM2P {

    /**
     * Created once per presenter and never replaced, so every request from this screen goes to the
     * same model instance.
     */
    private IQuestionBankDetailsActivityModel mModel;
    private IQuestionBankDetailsActivityDataCallBackListener mListener;

    public QuestionBankDetailsActivityPresenter(IQuestionBankDetailsActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionBankDetailsActivityModel();
    }

    @Override
    public void onDestroy() {
        // Only the listener is released; the model reference stays, and any later model callback
        // hits the null checks below and is ignored.
        mListener = null;
    }

    @Override
    public void onRequestData(String bank_id,Context context) {
        mModel.onRequestData(this,bank_id,context);
    }

    @Override
    public void onSubjectListData(Context context) {
        mModel.onSubjectListData(this,context);
    }

    @Override
    public void onGetExamTypeData(String type, Context context) {
        mModel.onGetExamTypeData(this,type, context);
    }

    @Override
    public void onGetCollectStatusData(String bankId, String user_id, Context context) {
        mModel.onGetCollectStatusData(this,bankId,user_id,context);
    }

    @Override
    public void onChangeCollectStatusData(String bankId,String user_id, int collect_state, Context context) {
        // collect_state is passed through unchanged, so its meaning is decided entirely by the
        // model.
        mModel.onChangeCollectStatusData(this,bankId,user_id,collect_state,context);
    }

    @Override
    public void onGetBuyStatusData(String bankId, int is_try, Context context) {
        mModel.onGetBuyStatusData(this,bankId,is_try,context);
    }

    @Override
    public void onM2PDataCallBack(QuestionBankDetailsBean.DataBean dataBean) {
        // The listener is null once onDestroy has run, so a response that arrives after the view
        // is gone is silently discarded.
        if (mListener != null){
            mListener.onDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PSubjectListDataCallBack(List<SubjectBean.DataBean> dataBean) {
        if (mListener != null){
            mListener.onSubjectListDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PGetExamTypeDataCallBack(List<TypeListBean.DataBean> dataBean) {
        if (mListener != null){
            mListener.onGetExamTypeDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PGetCollectStatusDataCallBack(boolean isCollectState) {
        if (mListener != null){
            mListener.onGetCollectStatusDataCallBack(isCollectState);
        }
    }

    @Override
    public void onM2PBuyStatusDataCallBack(int isBuyStatus) {
        if (mListener != null){
            mListener.onBuyStatusDataCallBack(isBuyStatus);
        }
    }
}
