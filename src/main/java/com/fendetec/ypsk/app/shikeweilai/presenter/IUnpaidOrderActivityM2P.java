package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;

/**
 * Declares callbacks that deliver one order's data and report that cancelling it finished.
 */
public interface IUnpaidOrderActivityM2P {
    void onM2PDataCallBack(OrderBean.DataBean bean);
    void onM2PCancelOrderDataCallBack();
}
