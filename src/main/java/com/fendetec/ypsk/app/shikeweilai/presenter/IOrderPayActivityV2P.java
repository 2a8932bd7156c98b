/*
 * Request contract for paying an order: fetch or submit it by string Id, start a payment with an
 * int pay id, and query its result.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IOrderPayActivityV2P extends IBaseV2P {
    void onRequestData(String Id, Context context);
    void onPaymentData(int payId,String orderId, Context context);
    void onOrderRequestData(String Id, Context context);
    void onSubmitOrderData(String Id, Context context);
    void onPayResultData(String orderId, Context context);
}
