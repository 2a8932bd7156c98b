package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;

import java.util.List;

/**
 * Declares callbacks that deliver a page of audition course items, typed as ListBeanX, and an
 * end-of-data signal.
 */
public interface ITeacherIntroduceListenFragmentM2P {
    void onM2PDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> list);
    void onM2PNotMoreData();
}
