/*
 * Three callbacks for teachers: the teacher list itself, the result of following or unfollowing
 * with no payload, and follow status items typed as FollowStatusBean.DataBean.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.FollowStatusBean;

import java.util.List;

public interface ICourseTeacherFragmentM2P {
    /**
     * 获取老师列表
     */
    void onM2PDataCallBack(List<CourseTeacherBean.DataBean> list);

    /**
     * 关注或取关老师数据
     */
    void onM2PFollowTeacherDataCallBack();

    /**
     * 是否有老师信息
     */
    void onM2PFollowStatusDataCallBack(List<FollowStatusBean.DataBean> items);
}
