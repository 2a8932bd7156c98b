/*
 * Mediates between the topic record screen and its model. View-side requests for a page of notes,
 * topic types or subjects go to a TopicRecordActivityModel built in the constructor, with this
 * presenter passed as the reply target. Replies arrive through the onM2P methods, each of which
 * relays its result to the listener. Once onDestroy has run, any reply is discarded instead of
 * delivered.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITopicRecordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ITopicRecordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.TopicRecordActivityModel;

import java.util.List;

public class TopicRecordActivityPresenter implements ITopicRecordActivityV2P, ITopicRecordActivityM2P {

    /**
     * Screen-side receiver, set once in the constructor and cleared by onDestroy, so every relay
     * checks it for null first.
     */
    private ITopicRecordActivityDataCallBackListener mListener;
    private ITopicRecordActivityModel mModel;

    public TopicRecordActivityPresenter(ITopicRecordActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new TopicRecordActivityModel();
    }

    @Override
    public void onRequestData(int currentPage, String gradeId, String subjectId, Context context) {
        // Page number, grade and subject go to the model unchanged; no range or null check happens
        // here.
        mModel.onRequestData(this, currentPage, gradeId, subjectId, context);
    }

    @Override
    public void onGetTopicType(int subjectId, Context context) {
        mModel.onGetTopicType(this, subjectId, context);
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onDestroy() {//退出
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<TakeNotesBean.DataBean.ListBean> dataBeans) {
        if (mListener != null)
            mListener.onDataCallBack(dataBeans);
    }

    @Override
    public void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data) {
        if (mListener != null)
            mListener.onGetTopicTypeDataCallBack(data);
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null)
            mListener.onGetSubjectDataCallBack(data);
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null)
            mListener.onNotMoreData();
    }
}
