package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

/**
 * Declares callbacks for a topic record screen. They deliver a page of note items, an end-of-data
 * signal, the full subject list, and the full topic type list.
 */
public interface ITopicRecordActivityM2P {
    void onM2PDataCallBack(List<TakeNotesBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list);
    void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> list);
}
