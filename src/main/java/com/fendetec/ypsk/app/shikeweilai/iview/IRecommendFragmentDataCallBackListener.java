/*
 * Callback for a recommend list: one method delivers a page of courses, the other signals that no
 * further pages remain.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

import java.util.List;

public interface IRecommendFragmentDataCallBackListener {
    void onDataCallBack(List<CurriculumBean.DataBean.ListBean> data);

    void onNotMoreData();
}
