/*
 * Callbacks for a public class view: subject entries, audition course ListBeanX items, and an
 * argument-free no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IPublicClassActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> beans);
    void onGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> beans);
    void onNotMoreData();
}
