/*
 * Requests subjects, years for one int subject id, and a course page taking page, subject id, a
 * String year and a teacher id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ICourseCenterActivityV2P extends IBaseV2P {
    /**
     * 获取科目列表
     */
    void onGetSubjectData(Context context);

    /**
     * 选择科目 获取年份列表
     */
    void onGetYearData(int subjectId, Context context);

    /**
     * 获取课程列表
     */
    void onCurriculumData(int page, int subjectId, String year, int teacherId, Context context);
}
