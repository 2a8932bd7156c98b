/*
 * Declares the order details model: both calls are keyed by a String order_id, one to request the
 * order and one to delete it.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IOrderDetailsActivityM2P;

public interface IOrderDetailsActivityModel {
    void onRequestData(IOrderDetailsActivityM2P m2P, String order_id, Context context);

    void onDeleteOrderData(IOrderDetailsActivityM2P m2P, String order_id, Context context);
}
