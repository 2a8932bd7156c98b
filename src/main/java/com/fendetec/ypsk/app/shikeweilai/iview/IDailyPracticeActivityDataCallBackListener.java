/*
 * Callbacks for a daily practice screen that receives subject lists, year strings, broad section
 * groups, the sub-entries of one section tagged with that section's int id, exam paper lists, and
 * an answer sheet id paired with its paper id. onSectionListDataCallBack passes the section id
 * with its list so the receiver can match the entries to their group, and onNotMoreData is a
 * separate no-argument signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectListBean;

import java.util.List;

public interface IDailyPracticeActivityDataCallBackListener {
    /**
     * 获取学科列表数据回调
     *
     * @param list
     */
    void onSubjectListDataCallBack(List<SubjectListBean.DataBean> list);

    /**
     * 获取年份回调
     *
     * @param list
     */
    void onYearDataCallBack(List<String> list);

    /**
     * 获取科目分类回调
     *
     * @param list
     */
    void onSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> list);

    /**
     * 获取科目大分类回调
     *
     * @param list
     */
    void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> list);

    /**
     * 获取试卷列表数据回调
     *
     * @param list
     */
    void onDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> list);

    /**
     * 获取答题卡Id
     *
     * @param answerId
     */
    void onAnswerIdDataCallBack(String answerId, String papersId);

    void onNotMoreData();


}
