/*
 * Serves the question list screen, which pulls several kinds of data: information items, subjects,
 * years, test papers, sections and their entries, topic types and sync tests. Every request method
 * forwards to a model built in the constructor, always with this presenter as the first argument.
 * Each result comes back through its own model callback, which maps one-to-one onto a listener
 * method. Nothing here sequences the requests, so the view tells results apart by which listener
 * method is called, not by arrival order. onDestroy nulls the listener, so results after teardown
 * are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionListActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IQuestionListActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.QuestionListActivityModel;
import com.fendetec.ypsk.data.bean.SyncTestBean;

import java.util.List;

public class QuestionListActivityPresenter implements IQuestionListActivityV2P, IQuestionListActivityM2P {

    private IQuestionListActivityModel mModel;
    private IQuestionListActivityDataCallBackListener mListener;

    public QuestionListActivityPresenter(IQuestionListActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionListActivityModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(String keyword,int resource_id, int small_course_id, Context context) {
        mModel.onRequestData(this,keyword,resource_id,small_course_id,context);
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onGetYearData(int bankId, Context context) {
        mModel.onGetYearData(this, bankId, context);
    }

    @Override
    public void onTestPaperData(int page, int kind, String keyword, String year, Context context) {
        mModel.onTestPaperData(this, page, kind, keyword, year, context);
    }

    @Override
    public void onSectionData(String keyword, String year, int kind, Context context) {
        mModel.onSectionData(this, keyword, kind, context);
    }

    @Override
    public void onSectionListData(int sectionId, Context context) {
        // The section id goes to the model and is handed back with the entries in
        // onM2PSectionListDataCallBack. This lets the view tell which section a batch of entries
        // belongs to when several sections are requested.
        mModel.onSectionListData(this, sectionId, context);
    }

    @Override
    public void onGetTopicType(int bankId, Context context) {
        mModel.onGetTopicType(this,bankId,context);
    }

    @Override
    public void getSyncTest(String keyword, int bankId, Context context) {
        // Sync test results return through renderSyncTestList, the only callback here without the
        // onM2P prefix. They carry the page number alongside the list.
        mModel.getSyncTest(this,keyword,bankId,context);
    }

    @Override
    public void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> listBeans) {
        if (mListener != null){
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PonTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> listBeans) {
        if (mListener != null){
            mListener.onTestPaperDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> listBeans) {
        if (mListener != null){
            mListener.onSectionDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> listDataBean) {
        if (mListener != null){
            // sectionId is relayed unchanged next to the entries, so the listener can attach them
            // to the matching section.
            mListener.onSectionListDataCallBack(sectionId, listDataBean);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> listBeans) {
        if (mListener != null){
            mListener.onGetSubjectDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PYearDataCallBack(List<String> strings) {
        if (mListener != null){
            mListener.onYearDataCallBack(strings);
        }
    }

    @Override
    public void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> listBeans) {
        if (mListener != null){
            mListener.onGetTopicTypeDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null){
            // This single signal carries no request identity. If several paged lists are loading,
            // the listener cannot tell from this call alone which one ran out.
            mListener.onNotMoreData();
        }
    }

    @Override
    public void renderSyncTestList(int page, List<SyncTestBean.DataBean.ListBean> goodSubjectBeans) {
        if (mListener != null){
            mListener.renderSyncTestList(page, goodSubjectBeans);
        }
    }
}
