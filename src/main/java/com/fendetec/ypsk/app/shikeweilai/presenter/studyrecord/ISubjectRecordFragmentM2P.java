/*
 * Reply side of the subject record flow, with one callback for the subject list and one for a
 * practice report tagged with its type.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord;

import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;

import java.util.List;

public interface ISubjectRecordFragmentM2P {

    void onM2PListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> listBeans);

    void onM2PDetailDataCallBack(PracticeReportBean bean, int type);

}
