/*
 * Callbacks for an order payment view: order data, a WXPayBean data bean, an ALiPay string, a pay
 * result string together with its message, and the chosen pay mode as an int.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WXPayBean;

public interface IOrderPayActivityDataCallBackListener {
    void onDataCallBack(OrderBean.DataBean bean);

    void onWXPayDataCallBack(WXPayBean.DataBean bean);

    void onALiPayDataCallBack(String s);

    void onPayResultDataCallBack(String s, String message);

    void onCreatePayDataCallBack(int payMode);
}
