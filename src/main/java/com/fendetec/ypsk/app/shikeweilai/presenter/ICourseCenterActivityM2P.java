/*
 * Four callbacks for the course center: subjects, available years, course entries, and a
 * no-more-data signal; the years arrive as a plain List<String> rather than as a bean type.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface ICourseCenterActivityM2P {
    /**
     * 获取科目列表回调
     */
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    /**
     * 获取课程列表回调 当第一次请求数据返回空数据时回调
     */
    void onM2PNotMoreData();

    /**
     * 获取课程年份列表回调
     */
    void onM2PYearDataCallBack(List<String> items);

    /**
     * 获取课程列表回调
     */
    void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> dataBean);
}
