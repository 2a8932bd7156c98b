/*
 * Declares one void paged request filtered by a String status, which reports through
 * IMyOrderFragmentM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyOrderFragmentM2P;

public interface IMyOrderFragmentModel {
    void onRequestData(IMyOrderFragmentM2P iMyOrderFragmentM2P, int page, String status, Context context);
}
