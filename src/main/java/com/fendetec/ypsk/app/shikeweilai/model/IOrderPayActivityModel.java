/*
 * Declares the order pay screen's model with five calls, each taking the M2P object and a Context.
 * Four are keyed by order_id; onSubmitOrderData takes an amount string instead, and onPaymentData
 * adds an int payment_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IOrderPayActivityM2P;

public interface IOrderPayActivityModel {
    void onRequestData(IOrderPayActivityM2P m2P, String order_id, Context context);

    void onSubmitOrderData(IOrderPayActivityM2P m2P, String amount, Context context);

    void onOrderRequestData(IOrderPayActivityM2P m2P, String order_id, Context context);

    void onPayResultData(IOrderPayActivityM2P m2P, String order_id, Context context);

    void onPaymentData(IOrderPayActivityM2P m2P, int payment_id, String order_id, Context context);

}
