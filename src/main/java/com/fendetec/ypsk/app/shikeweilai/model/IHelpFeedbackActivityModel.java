/*
 * Declares two void calls that take nothing beyond an IHelpFeedbackActivityM2P object and a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IHelpFeedbackActivityM2P;

public interface IHelpFeedbackActivityModel {
    void onGetQuestionTypeData(IHelpFeedbackActivityM2P iHelpFeedbackActivityM2P, Context context);

    void onGetMenuData(IHelpFeedbackActivityM2P iHelpFeedbackActivityM2P, Context context);
}
