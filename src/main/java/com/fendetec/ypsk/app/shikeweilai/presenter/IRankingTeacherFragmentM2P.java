/*
 * Callback contract for a paged teacher ranking that returns a page of teacher items or an
 * end-of-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;

import java.util.List;

public interface IRankingTeacherFragmentM2P {
    void onM2PDataCallBack(List<RankingTeacherBean.DataBean.ListBean> mTeacherList);
    void onM2PNotMoreData();
}
