/*
 * Declares the search result list fragment's model: one paged request by subject_id, source_id and
 * a type string.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ISearchResultListFragmentM2P;

public interface ISearchResultListFragmentModel {
    void onRequestData(ISearchResultListFragmentM2P m2P, String subject_id, String source_id, int page, String type, Context context);
}
