/*
 * Backs the daily practice screen. It covers paper lists by year, certificate and category, the
 * year list, the subjects of a paper, sections, the items of one section, and the answer id for a
 * paper. Requests go to the model with this presenter as the reply target. Replies come through
 * seven onM2P relays to the listener while it is set, and onDestroy clears it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IDailyPracticeActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.DailyPracticeActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IDailyPracticeActivityModel;

import java.util.List;

/**
 * 每日一练页面
 */
public class DailyPracticeActivityPresenter implements IDailyPracticeActivityV2P, IDailyPracticeActivityM2P {

    /**
     * 接口
     */
    private IDailyPracticeActivityDataCallBackListener mListener;

    /**
     * 每日一练页面M
     */
    private IDailyPracticeActivityModel mModel;

    public DailyPracticeActivityPresenter(IDailyPracticeActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new DailyPracticeActivityModel();
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> listBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeanList);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PYearDataCallBack(List<String> strings) {
        if (mListener != null) {
            mListener.onYearDataCallBack(strings);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PSubjectListDataCallBack(List<SubjectListBean.DataBean> list) {
        if (mListener != null) {
            mListener.onSubjectListDataCallBack(list);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onSectionDataCallBack(list);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        // The sectionId travels back with its list so the view can tell which section the items
        // belong to, even when several section requests are outstanding.
        if (mListener != null) {
            mListener.onSectionListDataCallBack(sectionId, list);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PAnswerIdDataCallBack(String answerId, String title) {
        if (mListener != null) {
            // answerId arrives as a String along with a title, and both are forwarded unchanged.
            // The matching request, onGetAnswerIdData, took an int paperId.
            mListener.onAnswerIdDataCallBack(answerId, title);
        }
    }

    /**
     * P层接收Not More Data传递
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * V层接收Request Data
     */
    @Override
    public void onRequestData(int year, int certificate, int categoryId, int page, Context context) {
        // The order year, certificate, categoryId, page must be kept. All four are int, so a swap
        // would compile and send the wrong values.
        mModel.onRequestData(this, year, certificate, categoryId, page, context);
    }

    /**
     * V层接收Year List
     */
    @Override
    public void onGetYearList(int categoryId, Context context) {
        mModel.onGetYearList(this, categoryId, context);
    }

    /**
     * V层接收Get Subjects Data
     */
    @Override
    public void onGetSubjectsData(int paperId, Context context) {
        // Subjects are asked for by paperId, while onSectionData below takes a categoryId and
        // subjectId pair.
        mModel.onGetSubjectsData(this, paperId, context);
    }

    /**
     * V层接收Section Data
     */
    @Override
    public void onSectionData(int categoryId, int subjectId, Context context) {
        mModel.onSectionData(this, categoryId, subjectId, context);
    }

    /**
     * V层接收Section List Data
     */
    @Override
    public void onSectionListData(int sectionId, Context context) {
        mModel.onSectionListData(this, sectionId, context);
    }

    /**
     * V层接收Get Answer Id Data
     */
    @Override
    public void onGetAnswerIdData(int paperId, Context context) {
        mModel.onGetAnswerIdData(this, paperId, context);
    }

    @Override
    public void onDestroy() {
        // After this call any of the seven relays becomes a no-op. The model is not told, so
        // requests already handed to it are not cancelled.
        mListener = null;
    }

}
