/*
 * Callback that delivers a list of lesson study-record entries from LessonsRecordBean.
 */
package com.fendetec.ypsk.app.shikeweilai.iview.studyrecord;

import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;

import java.util.List;

public interface ILessonsDataCallBackListener {
    void onDataCallBack(List<LessonsRecordBean.DataBean.ListBean> data);
}
