/*
 * Callbacks for a curriculum view: subject entries and curriculum list items arrive through
 * separate methods, and an argument-free call reports that no more data remains.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IMyCurriculumActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> beans);

    void onMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
