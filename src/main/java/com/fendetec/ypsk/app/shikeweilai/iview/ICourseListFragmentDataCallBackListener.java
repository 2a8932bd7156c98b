/*
 * Callbacks for a course list, delivering batches of course entries and a separate signal when no
 * more data remains.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;

import java.util.List;

public interface ICourseListFragmentDataCallBackListener {
    /**
     * 获取数据回调
     * @param list
     */
    void onDataCallBack(List<CourseListBean.DataBean.ListBean> list);

    void onNotMoreData();

}
