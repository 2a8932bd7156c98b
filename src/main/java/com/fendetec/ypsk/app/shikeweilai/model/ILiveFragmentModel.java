/*
 * Declares one void paged request taking page, pageSize and a String id, which reports through
 * ILiveFragmentM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveFragmentM2P;

public interface ILiveFragmentModel {
    void onRequestData(ILiveFragmentM2P iLiveFragmentM2P, int page, int pageSize, String id, Context context);
}
