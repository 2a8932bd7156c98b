/*
 * Callbacks that deliver teacher ranking list items to a fragment, plus an argument-free
 * no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;

import java.util.List;

public interface IRankingTeacherFragmentDataCallBackListener {
    void onDataCallBack(List<RankingTeacherBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
