/*
 * Callbacks for a live list view: subject entries and live list items arrive through separate
 * methods, and an argument-free call reports that no more data remains.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface ILiveListActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> beans);

    void onDataCallBack(List<LiveListBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
