/*
 * Declares a void paged request and a void buy-status query keyed by an int id. Both take an
 * ILiveActivityM2P and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveActivityM2P;

public interface ILiveActivityModel {
    void onRequestData(ILiveActivityM2P iLiveActivityM2P, int page, Context context);

    void onQueryBuyStatus(ILiveActivityM2P iLiveActivityM2P, int id, Context context);
}
