/*
 * Callbacks for a live view: lists of live items, a live play-URL data bean, and an argument-free
 * signal that no more data remains.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyLiveBean;

import java.util.List;

public interface IMyLiveActivityDataCallBackListener {
    void onNotMoreData();

    void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean bean);

    void onDataCallBack(List<MyLiveBean.DataBean.ListBean> beans);
}
