/*
 * Callbacks for an order details view: an order data bean, and an argument-free notice that
 * follows deleting the order.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;

public interface IOrderDetailsActivityDataCallBackListener {
    void onDataCallBack(OrderBean.DataBean bean);

    void onDeleteOrderDataCallBack();
}
