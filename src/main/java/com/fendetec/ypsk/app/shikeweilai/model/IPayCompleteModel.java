/*
 * Declares the pay-complete model: a single request keyed by order_id, with the M2P object and a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPayCompleteM2P;

public interface IPayCompleteModel {
    void onRequestData(IPayCompleteM2P m2P, String order_id, Context context);
}
