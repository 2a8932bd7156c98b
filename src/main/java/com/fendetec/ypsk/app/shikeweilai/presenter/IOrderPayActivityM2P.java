/*
 * Callback contract across a payment flow: order data, a created payment as an int, WXPayBean
 * data, a result as two strings, and an ALiPay payload string.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WXPayBean;

public interface IOrderPayActivityM2P {
    void onM2PDataCallBack(OrderBean.DataBean body);
    void onM2PCreatePayDataCallBack(int body);
    void onM2PWXPayDataCallBack(WXPayBean.DataBean body);
    void onM2PPayResultDataCallBack(String body, String result);
    void onM2PALiPayDataCallBack(String aLIPayBean);
}
