/*
 * Declares the unpaid order model: a list request filtered by a status string, and cancelling one
 * order by order_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IUnpaidOrderActivityM2P;

public interface IUnpaidOrderActivityModel {
    void onRequestData(IUnpaidOrderActivityM2P m2P, String status, Context context);

    void onCancelOrderData(IUnpaidOrderActivityM2P m2P, String order_id, Context context);
}
