/*
 * Callback for a topic record screen that delivers paged note entries with an end-of-paging
 * signal, plus separate subject and topic-type lists.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public interface ITopicRecordActivityDataCallBackListener {
    void onDataCallBack(List<TakeNotesBean.DataBean.ListBean> data);

    void onNotMoreData();

    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> data);

    void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data);
}
