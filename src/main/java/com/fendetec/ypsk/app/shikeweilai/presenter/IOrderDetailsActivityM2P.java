/*
 * Callbacks for order details delivered as OrderBean data, and for a finished deletion with no
 * payload.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;

public interface IOrderDetailsActivityM2P {
    void onM2PDataCallBack(OrderBean.DataBean body);
    void onM2PDeleteOrderDataCallBack();
}
