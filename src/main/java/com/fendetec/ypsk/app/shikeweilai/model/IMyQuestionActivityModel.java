/*
 * Declares one void paged call that takes only a page, an IMyQuestionActivityM2P object and a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionActivityM2P;

public interface IMyQuestionActivityModel {
    void onRequestData(IMyQuestionActivityM2P iMyQuestionActivityM2P, int page, Context context);
}
