/*
 * Callbacks for a question list view, which receives information items, topic types, subjects,
 * exam papers, sections and their nested items, year strings and sync-test items, each through its
 * own method, plus an argument-free no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.data.bean.SyncTestBean;

import java.util.List;

public interface IQuestionListActivityDataCallBackListener {
    void onDataCallBack(List<InformationBean.DataBean.ListBean> beans);

    void onNotMoreData();

    void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> beans);

    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> beans);

    void onTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> beans);

    void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> beans);

    /**
     * Section items nested under the section with sectionId, apart from the section list.
     */
    void onSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> beans);

    /**
     * The list parameter is named type but holds plain strings.
     */
    void onYearDataCallBack(List<String> type);
    /**
     * Unlike the on-prefixed callbacks, this one passes an int num alongside the sync-test items,
     * and its bean type comes from the data.bean package rather than the app bean package.
     */
    void renderSyncTestList(int num, List<SyncTestBean.DataBean.ListBean> beans);
}
