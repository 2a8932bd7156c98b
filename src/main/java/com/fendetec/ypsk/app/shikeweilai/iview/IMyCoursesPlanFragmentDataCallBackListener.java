/*
 * Callbacks that hand curriculum list items to a course plan fragment, plus an argument-free
 * no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;

import java.util.List;

public interface IMyCoursesPlanFragmentDataCallBackListener {
    void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> beans);
    void onNotMoreData();
}
