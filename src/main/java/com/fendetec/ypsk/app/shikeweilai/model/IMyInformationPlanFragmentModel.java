/*
 * Declares one void paged call that takes only a page, an IMyInformationPlanFragmentM2P object and
 * a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyInformationPlanFragmentM2P;

public interface IMyInformationPlanFragmentModel {
    void onRequestData(IMyInformationPlanFragmentM2P iMyInformationPlanFragmentM2P, int page, Context context);
}
