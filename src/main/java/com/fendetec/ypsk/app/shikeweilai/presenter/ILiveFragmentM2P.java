/*
 * Callbacks for the live tab: a list of live ListBean items, an end-of-list signal, and an error
 * signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;

import java.util.List;

public interface ILiveFragmentM2P {
    //直播
    void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();

    //错误回调
    void onM2PDataError();
}
