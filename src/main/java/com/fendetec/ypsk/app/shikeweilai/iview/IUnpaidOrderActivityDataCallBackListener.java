/*
 * Callback for an unpaid order screen that delivers the order data and confirms a cancellation.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;

public interface IUnpaidOrderActivityDataCallBackListener {
    void onDataCallBack(OrderBean.DataBean data);

    void onCancelOrderDataCallBack();
}
