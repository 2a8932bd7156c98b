/*
 * Callbacks for a course view: curriculum list items, an argument-free no-more-data signal, and
 * chapter beans delivered as an ArrayList rather than a List.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;

import java.util.ArrayList;
import java.util.List;

public interface IMineCourseActivityDataCallBackListener {
    void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> beans);

    void onNotMoreData();

    void onChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> beans);
}
