/*
 * Declares the single search result screen's model, with the same paged subject, source and type
 * parameters as the search result list fragment.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ISingleSearchResultActivityM2P;

public interface ISingleSearchResultActivityModel {
    void onRequestData(ISingleSearchResultActivityM2P m2P, String subject_id, String source_id, int page, String type, Context context);
}
