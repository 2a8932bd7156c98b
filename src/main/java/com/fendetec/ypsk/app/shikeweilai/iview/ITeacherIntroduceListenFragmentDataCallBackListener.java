/*
 * Callback for a teacher's audition course list that delivers ListBeanX pages and an end-of-paging
 * signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;

import java.util.List;

public interface ITeacherIntroduceListenFragmentDataCallBackListener {
    void onDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> data);

    void onNotMoreData();
}
