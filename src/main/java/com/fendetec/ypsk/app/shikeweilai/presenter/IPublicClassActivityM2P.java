/*
 * Callback contract for public classes: a list of course entries of type ListBeanX, an end-of-data
 * signal, and the subject list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IPublicClassActivityM2P {
    void onM2PGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> mOwnersBean);
    void onM2PNotMoreData();
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

}
