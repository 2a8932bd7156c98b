/*
 * Passes question-type and question-list requests from a view to a HelpFeedbackActivityModel and
 * forwards each list result back to the listener. The model receives this presenter as its
 * callback target with both requests. The onM2P methods call the listener only while it is
 * non-null, and onDestroy sets it to null so late results are ignored.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IHelpFeedbackActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.HelpFeedbackActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IHelpFeedbackActivityModel;

import java.util.List;

/**
 * 描述：HelpFeedbackActivity逻辑类
 */
public class HelpFeedbackActivityPresenter implements IHelpFeedbackActivityV2P, IHelpFeedbackActivityM2P {
    private IHelpFeedbackActivityDataCallBackListener mListener;
    private IHelpFeedbackActivityModel mModel;

    public HelpFeedbackActivityPresenter(IHelpFeedbackActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new HelpFeedbackActivityModel();
    }

    @Override
    public void onM2PGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> data) {
        if (mListener != null)
            mListener.onGetQuestionTypeDataCallBack(data);
    }

    /**
     * The model's onM2PonGetMenuDataCallBack maps to the listener's onGetMenuDataCallBack; the
     * list is passed as is.
     */
    @Override
    public void onM2PonGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> data) {
        if (mListener != null)
            mListener.onGetMenuDataCallBack(data);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onGetQuestionTypeData(Context context) {
        mModel.onGetQuestionTypeData(this, context);
    }

    /**
     * Like onGetQuestionTypeData, this request sends no filter or page value, only the context.
     */
    @Override
    public void onGetMenuData(Context context) {
        mModel.onGetMenuData(this, context);
    }
}
