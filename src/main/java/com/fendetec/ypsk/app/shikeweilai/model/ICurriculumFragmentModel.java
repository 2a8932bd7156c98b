/*
 * Declares two void calls that share an ICurriculumFragmentM2P object and a Context. One is a
 * paged request keyed by a String id, and the other is a banner request keyed by an int id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumFragmentM2P;

public interface ICurriculumFragmentModel {
    void onRequestData(ICurriculumFragmentM2P iCurriculumFragmentM2P, int page, int pageSize, String id, Context context);

    void onSingleBannerData(ICurriculumFragmentM2P iCurriculumFragmentM2P, int id, Context context);
}
