/*
 * Declares two void calls that share an ILearningTimeActivityM2P object and a Context.
 * onRequestData is paged, while onLearningTotalData takes no other argument.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILearningTimeActivityM2P;

public interface ILearningTimeActivityModel {
    void onRequestData(ILearningTimeActivityM2P iLearningTimeActivityM2P, int page, Context context);

    void onLearningTotalData(ILearningTimeActivityM2P iLearningTimeActivityM2P, Context context);
}
