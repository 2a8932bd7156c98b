/*
 * Callbacks for a teacher list: teacher entries, a confirmation after following a teacher, and
 * follow-status entries delivered as a list on their own method.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.FollowStatusBean;

import java.util.List;

public interface ICourseTeacherFragmentDataCallBackListener {
    /**
     * 获取教师数据回调
     * @param list
     */
    void onDataCallBack(List<CourseTeacherBean.DataBean> list);

    void onFollowTeacherDataCallBack();

    void onFollowStatusDataCallBack(List<FollowStatusBean.DataBean> list);

}
