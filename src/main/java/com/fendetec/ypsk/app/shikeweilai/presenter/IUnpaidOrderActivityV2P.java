package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares two requests on a single order id: one loads the order and one cancels it.
 */
public interface IUnpaidOrderActivityV2P extends IBaseV2P {
    void onRequestData(String orderId, Context context);
    void onCancelOrderData(String orderId, Context context);
}
