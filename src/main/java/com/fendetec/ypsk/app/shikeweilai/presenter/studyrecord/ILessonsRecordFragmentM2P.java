/*
 * Reply side of the lessons record flow, delivering a list of lesson record entries.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord;

import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;

import java.util.List;

public interface ILessonsRecordFragmentM2P {

    void onM2PDataCallBack(List<LessonsRecordBean.DataBean.ListBean> listBeans);

}
