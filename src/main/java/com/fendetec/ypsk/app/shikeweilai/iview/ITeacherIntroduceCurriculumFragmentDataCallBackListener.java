/*
 * Callback for a teacher's course list that delivers CurriculumBean pages and signals when no more
 * pages remain.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

import java.util.List;

public interface ITeacherIntroduceCurriculumFragmentDataCallBackListener {

    void onDataCallBack(List<CurriculumBean.DataBean.ListBean> data);

    void onNotMoreData();
}
