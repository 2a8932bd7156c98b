/*
 * Callback contract for a question list screen that fills several lists: information items, test
 * papers, sections and their nested entries, years as strings, subjects, topic types, and sync
 * tests tagged with an int type, plus an end-of-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.data.bean.SyncTestBean;

import java.util.List;

public interface IQuestionListActivityM2P {
    void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> informationBeanList);
    void onM2PonTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> testPaperBeanList);
    /**
     * Top-level section items only; their nested entries arrive separately through
     * onM2PSectionListDataCallBack.
     */
    void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> sectionBeanList);
    /**
     * Entries of the nested list inside the section item with sectionId.
     */
    void onM2PSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> sectionBeanList);
    /**
     * Years come back as plain strings, while requests on the paired interface pass year ids as
     * ints.
     */
    void onM2PYearDataCallBack(List<String> yearList);
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);
    void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> topicTypeList);
    void onM2PNotMoreData();
    void renderSyncTestList(int type, List<SyncTestBean.DataBean.ListBean> testList);

}
