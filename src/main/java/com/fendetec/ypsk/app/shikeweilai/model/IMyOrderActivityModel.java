/*
 * Declares one void call that takes a String id, an IMyOrderActivityM2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderActivityM2P;

public interface IMyOrderActivityModel {
    void onDeleteOrderData(IMyOrderActivityM2P iMyOrderActivityM2P, String id, Context context);
}
