/*
 * Declares the recommend fragment's model: one paged request filtered by category type and
 * subject_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IRecommendFragmentM2P;

public interface IRecommendFragmentModel {
    void onRequestData(IRecommendFragmentM2P m2P,  int page, int category_type, String subject_id, Context context);
}
