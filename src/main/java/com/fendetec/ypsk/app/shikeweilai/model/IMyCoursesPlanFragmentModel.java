/*
 * Declares one void paged request keyed by a String id, which reports through
 * IMyCoursesPlanFragmentM2P and is given a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyCoursesPlanFragmentM2P;

public interface IMyCoursesPlanFragmentModel {
    void onRequestData(IMyCoursesPlanFragmentM2P iMyCoursesPlanFragmentM2P, int page, String id, Context context);
}
