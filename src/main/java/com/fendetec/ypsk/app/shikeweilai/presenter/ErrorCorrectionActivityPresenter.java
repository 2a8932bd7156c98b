/*
 * Routes exam-type lookups, upload-token requests and submissions from a view to an
 * ErrorCorrectionActivityModel, and forwards each result back to the listener. The model receives
 * this presenter with every request and answers through the matching onM2P method. That method
 * calls the listener only if onDestroy has not yet cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ExamTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IErrorCorrectionActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ErrorCorrectionActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IErrorCorrectionActivityModel;

import java.util.List;

/**
 * 描述：ErrorCorrectionActivity逻辑类
 */
public class ErrorCorrectionActivityPresenter implements IErrorCorrectionActivityV2P, IErrorCorrectionActivityM2P {
    private IErrorCorrectionActivityDataCallBackListener mListener;
    private IErrorCorrectionActivityModel mModel;

    public ErrorCorrectionActivityPresenter(IErrorCorrectionActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new ErrorCorrectionActivityModel();
    }

    @Override
    public void onM2PGetExamTypeList(List<ExamTypeBean.DataBean> data) {
        if (mListener != null)
            mListener.onGetExamTypeList(data);
    }

    /**
     * Both token strings are passed through in the order the model gave them.
     */
    @Override
    public void onM2PGetQiNiuToken(String qiniu_token, String token) {
        if (mListener != null)
            mListener.onGetQiNiuToken(qiniu_token, token);
    }

    @Override
    public void onM2PAddExamData() {
        if (mListener != null)
            mListener.onAddExamData();
    }

    /**
     * After this, results from requests still in progress are discarded instead of reaching the
     * view.
     */
    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onGetExamTypeList(Context context) {
        mModel.onGetExamTypeList(this, context);
    }

    @Override
    public void onGetQiNiuToken(Context context) {
        mModel.onGetQiNiuToken(this, context);
    }

    /**
     * param is handed to the model as a single string and is not parsed or checked here.
     */
    @Override
    public void onAddExamData(String param, Context context) {
        mModel.onAddExamData(this, param, context);
    }

}
