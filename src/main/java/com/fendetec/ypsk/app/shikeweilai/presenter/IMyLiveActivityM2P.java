/*
 * Callbacks for the my-live screen: live ListBean items, an end-of-list signal, and a play address
 * as a LiveUrlBean.DataBean.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyLiveBean;

import java.util.List;

public interface IMyLiveActivityM2P {
    //直播
    void onM2PDataCallBack(List<MyLiveBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();

    //播放地址
    void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean bean);
}
