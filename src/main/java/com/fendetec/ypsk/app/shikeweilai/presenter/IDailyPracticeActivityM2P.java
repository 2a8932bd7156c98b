/*
 * Callbacks for daily practice: paper entries, subject choices, year strings, chapter data, the
 * contents of one chapter, and a generated paper id and answer id passed as Strings.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectListBean;

import java.util.List;

/**
 * The chapter-contents callback passes the int section id back together with its list, so the
 * receiver can tell which section the entries belong to.
 */
public interface IDailyPracticeActivityM2P {
    /**
     * 每日一练接口回调
     */
    void onM2PDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> listBean);

    /**
     * 没有更多数据
     */
    void onM2PNotMoreData();

    /**
     * 获取选择科目数据回调
     */
    void onM2PSubjectListDataCallBack(List<SubjectListBean.DataBean> subjectListBean);

    /**
     * 获取选择历年真题年份数据回调
     */
    void onM2PYearDataCallBack(List<String> items);

    /**
     * 获取题库章节数据回调
     */
    void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> sectionListBean);

    /**
     * 获取进入每个章节的数据回调
     */
    void onM2PSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> listBean);

    /**
     * 获取生成试卷id和答题id
     */
    void onM2PAnswerIdDataCallBack(String examPaperId,String answerId);


}
