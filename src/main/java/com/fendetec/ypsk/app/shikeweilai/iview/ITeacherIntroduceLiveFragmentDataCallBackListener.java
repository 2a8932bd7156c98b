/*
 * Callback for a teacher's live list that delivers LiveListBean pages and an end-of-paging signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;

import java.util.List;

public interface ITeacherIntroduceLiveFragmentDataCallBackListener {

    void onDataCallBack(List<LiveListBean.DataBean.ListBean> data);

    void onNotMoreData();
}
