/*
 * Callback for subject study records: one method delivers the record list, the other a practice
 * report together with an int length.
 */
package com.fendetec.ypsk.app.shikeweilai.iview.studyrecord;

import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;

import java.util.List;

public interface ISubjectDataCallBackListener {
    void onListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> data);

    void onDetailDataCallBack(PracticeReportBean data,int len);
}
