/*
 * Callbacks that hand a live detail data bean and an integer buy status to the live view.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;

public interface ILiveActivityDataCallBackListener {
    void onDataCallBack(LiveDetailBean.DataBean bean);

    void onBuyStatusDataCallBack(int status);
}
