/*
 * Callbacks for a live session: its detail DataBean, and a purchase status passed as a raw int.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;

public interface ILiveActivityM2P {
    //直播详情
    void onM2PDataCallBack(LiveDetailBean.DataBean bean);

    //购买状态
    void onM2PBuyStatusDataCallBack(int data);
}
