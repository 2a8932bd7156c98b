/*
 * Declares one void paged call that takes only a page number, an IIntegralActivityM2P object and a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IIntegralActivityM2P;

public interface IIntegralActivityModel {
    void onRequestData(IIntegralActivityM2P iIntegralActivityM2P, int page, Context context);
}
