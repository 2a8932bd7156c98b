/*
 * Callbacks for the live list screen: live items, subject choices as SubjectBean.DataBean entries,
 * and an end-of-list signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface ILiveListActivityM2P {
    //直播
    void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> bean);

    //科目数据
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
