/*
 * Callback contract for a paged recommendation list that returns a page of curriculum items or an
 * end-of-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

import java.util.List;

public interface IRecommendFragmentM2P {
    void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> mOwnersBean);
    void onM2PNotMoreData();
}
