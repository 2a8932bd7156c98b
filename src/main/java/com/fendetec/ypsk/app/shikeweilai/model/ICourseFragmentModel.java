/*
 * Model contract for the course fragment: one request taking a subId after the Context, answering
 * through ICourseFragmentM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseFragmentM2P;

public interface ICourseFragmentModel {
    void onRequestData(ICourseFragmentM2P presenter, Context context, String subId);
}
