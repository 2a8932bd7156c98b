/*
 * Drives the subject record fragment's two requests: the subject list and a per-subject statistics
 * report. Both go to SubjectFragmentModel with this presenter as the reply target. The list
 * returns through onM2PListDataCallBack and the report through onM2PDetailDataCallBack, and each
 * is relayed to the listener unless onDestroy has already cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.studyrecord.ISubjectDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.studyrecord.SubjectFragmentModel;

import java.util.List;

public class SubjectRecordFragmentPresenter implements ISubjectRecordFragmentV2P, ISubjectRecordFragmentM2P {

    private ISubjectDataCallBackListener mListener;
    private SubjectFragmentModel mModel;

    public SubjectRecordFragmentPresenter(ISubjectDataCallBackListener listener) {
        mListener = listener;
        mModel = new SubjectFragmentModel();
    }


    @Override
    public void onListRequestData(Context context) {
        if (mModel != null)
            mModel.onListRequestData(this, context);
    }

    @Override
    public void onDetailRequestData(Context context, String subjectId, int type) {
        // The detail request maps to the model's getSubjectStatistic; subjectId and type are
        // passed through unchanged.
        if (mModel != null)
            mModel.getSubjectStatistic(this, context, subjectId, type);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }


    @Override
    public void onM2PListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> listBeans) {
        if (mListener != null)
            mListener.onListDataCallBack(listBeans);

    }

    @Override
    public void onM2PDetailDataCallBack(PracticeReportBean bean, int type) {
        // type comes back alongside the report and is relayed as is.
        if (mListener != null)
            mListener.onDetailDataCallBack(bean, type);

    }
}
