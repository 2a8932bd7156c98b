/*
 * Connects an exam-question view to an ExamTopicsActivityModel for paper creation, loading
 * question sets, favourites, answer timing and submission, and wrong-answer, history and review
 * lists. Every request method except onAlterCostTimeData passes this presenter to the model, and
 * the model reports back through an onM2P method that forwards to the matching listener method.
 * The listener is checked for null on every callback and set to null by onDestroy, so results that
 * arrive after that are dropped. Three different callbacks carry an AllPaperTitleBean, so the view
 * tells those results apart by which method is called, not by the data type.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IExamTopicsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ExamTopicsActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IExamTopicsActivityModel;

import java.util.List;

/**
 * 描述：ExamTopicsActivity逻辑类
 */
public class ExamTopicsActivityPresenter implements IExamTopicsActivityV2P, IExamTopicsActivityM2P {
    /**
     * View callback; null after onDestroy.
     */
    private IExamTopicsActivityDataCallBackListener mListener;
    private IExamTopicsActivityModel mModel;

    public ExamTopicsActivityPresenter(IExamTopicsActivityDataCallBackListener dataCallBackListener) {
        mListener = dataCallBackListener;
        mModel = new ExamTopicsActivityModel();
    }

    @Override
    public void onM2PDataCallBack(AllPaperTitleBean data) {
        if (null != mListener)
            mListener.onDataCallBack(data);
    }

    @Override
    public void onM2PWrongExamListDataCallBack(AllPaperTitleBean data) {
        if (null != mListener)
            mListener.onWrongExamListDataCallBack(data);
    }

    @Override
    public void onM2PGetReviewTopicDataCallBack(AllPaperTitleBean data) {
        if (null != mListener)
            mListener.onGetReviewTopicDataCallBack(data);
    }

    /**
     * The paper id and start time are forwarded as strings; later requests here, such as
     * onGetAnswerSheetTimeData and onSubmitSheetData, take a paper id as input.
     */
    @Override
    public void onM2PCreatePapersIdDataCallBack(String paper_id, String start_time) {
        if (null != mListener)
            mListener.onCreatePapersIdData(paper_id, start_time);
    }

    /**
     * status is passed through unchanged; its meaning is fixed by the model and the view.
     */
    @Override
    public void onM2PCollectTopicDataCallBack(int status) {
        if (null != mListener)
            mListener.onCollectTopicDataCallBack(status);
    }

    @Override
    public void onM2PGetAnswerSheetTimeDataCallBack(String paperTime, String systemTime) {
        if (null != mListener)
            mListener.onGetAnswerSheetTimeDataCallBack(paperTime, systemTime);
    }

    @Override
    public void onM2PAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> data) {
        if (mListener != null)
            mListener.onAllCollectTopicDataCallBack(data);
    }

    /**
     * Like the plain favourites callback, but an extra int hp is passed through alongside the
     * list.
     */
    @Override
    public void onM2PAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> data, int hp) {
        if (mListener != null)
            mListener.onAllCollectTopicDataCallBackHistory(data, hp);
    }

    @Override
    public void onM2PHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> data) {
        if (mListener != null)
            mListener.onHistoryAnswerDataCallBack(data);
    }

    @Override
    public void onM2PSubmitAnswerDataCallBack() {
        if (mListener != null)
            mListener.onSubmitAnswerDataCallBack();
    }

    @Override
    public void onM2PSubmitSheetDataCallBack() {
        if (mListener != null)
            mListener.onSubmitSheetDataCallBack();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(String answer_mode, Context context) {
        mModel.onRequestData(this, answer_mode, context);
    }

    /**
     * Arguments go to the model in order with this presenter added first; is_today stays a boolean
     * at this layer.
     */
    @Override
    public void onCreatePapersIdData(String type, String className, boolean is_today, int course_id, Context context) {
        mModel.onCreatePapersIdData(this, type, className, is_today, course_id, context);
    }

    @Override
    public void onCollectTopicData(int topic_id, String collector, int status, Context context) {
        mModel.onCollectTopicData(this, topic_id, collector, status, context);
    }

    @Override
    public void onGetCollectTopicData(String className, String paperName, Context context) {
        mModel.onGetCollectTopicData(this, className, paperName, context);
    }

    @Override
    public void onGetAnswerSheetTimeData(String paper_id, Context context) {
        mModel.onGetAnswerSheetTimeData(this, paper_id, context);
    }

    /**
     * All five strings and the context pass to the model unchanged; nothing here checks that
     * temp_paper_id came from an earlier paper-creation callback.
     */
    @Override
    public void onSubmitAnswerData(String data, String systemTime, String temp_paper_id, String status, String answer_time, Context context) {
        mModel.onSubmitAnswerData(this, data, systemTime, temp_paper_id, status, answer_time, context);
    }

    /**
     * Unlike every other request here, this one does not hand the presenter to the model, so no
     * result from it comes back through this class.
     */
    @Override
    public void onAlterCostTimeData(String paperId, String answer_time, Context context) {
        mModel.onAlterCostTimeData(paperId, answer_time, context);
    }

    /**
     * Takes the same temp paper id, system time and answer time as answer submission, without the
     * answer data and status.
     */
    @Override
    public void onSubmitSheetData(String temp_paper_id, String systemTime, String answer_time, Context context) {
        mModel.onSubmitSheetData(this, temp_paper_id, systemTime, answer_time, context);
    }

    /**
     * course_id and is_recent are strings at this layer and are passed on without conversion.
     */
    @Override
    public void onGetWrongExamListData(String course_id, String is_recent, Context context) {
        mModel.onGetWrongExamListData(this, course_id, is_recent, context);
    }

    @Override
    public void onGetHistoryAnswerData(String paper_id, String title, Context context) {
        mModel.onGetHistoryAnswerData(this, paper_id, title, context);
    }

    @Override
    public void onGetReviewTopicData(String type, Context context) {
        mModel.onGetReviewTopicData(this, type, context);
    }
}
