/*
 * Delivers course entries typed as CourseListBean.DataBean.ListBean; its no-more-data callback
 * lacks the M2P prefix that the data callback in the same interface uses.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;

import java.util.List;

public interface ICourseListFragmentM2P {
    /**
     * 获取课程列表数据
     */
    void onM2PDataCallBack(List<CourseListBean.DataBean.ListBean> list);

    /**
     * 没有更多数据
     */
    void onNotMoreData();
}
