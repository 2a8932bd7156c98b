/*
 * Declares a void paged request filtered by a String status and a call taking two String ids. Both
 * report through IMyLiveActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyLiveActivityM2P;

public interface IMyLiveActivityModel {
    void onRequestData(IMyLiveActivityM2P iMyLiveActivityM2P, int page, String status, Context context);

    void onGetLivePlayUrlData(IMyLiveActivityM2P iMyLiveActivityM2P, String id, String id1, Context context);
}
