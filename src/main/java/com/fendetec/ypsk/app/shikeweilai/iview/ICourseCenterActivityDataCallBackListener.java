/*
 * Callbacks for a course center screen, delivering course entries, subjects and year strings on
 * separate methods so each list can arrive on its own, plus a no-argument no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface ICourseCenterActivityDataCallBackListener {
    /**
     * 获取课程数据回调
     * @param list
     */
    void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    /**
     * 获取科目数据回调
     * @param list
     */
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    /**
     * 获取年份回调
     * @param list
     */
    void onYearDataCallBack(List<String> list);

    void onNotMoreData();

}
