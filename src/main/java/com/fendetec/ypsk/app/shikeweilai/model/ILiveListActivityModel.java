/*
 * Declares a void paged request with the same arguments as ILiveFragmentModel's. It also declares
 * a subject call that takes only ILiveListActivityM2P and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveListActivityM2P;

public interface ILiveListActivityModel {
    void onRequestData(ILiveListActivityM2P iLiveListActivityM2P, int page, int pageSize, String id, Context context);

    void onGetSubjectData(ILiveListActivityM2P iLiveListActivityM2P, Context context);
}
