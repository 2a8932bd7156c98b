/*
 * Declares the WXPayEntry screen's model: one request by order_id and a pay_type string, with a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IWXPayEntryActivityM2P;

public interface IWXPayEntryActivityModel {
    void onRequestData(IWXPayEntryActivityM2P m2P, String order_id, String pay_type, Context context);
}
