/*
 * Callback that delivers the subject list, as SubjectBean.DataBean entries, to a top-ranking
 * teacher screen.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface ITopRankingTeacherActivityDataCallBackListener {
    void onDataCallBack(List<SubjectBean.DataBean> data);
}
