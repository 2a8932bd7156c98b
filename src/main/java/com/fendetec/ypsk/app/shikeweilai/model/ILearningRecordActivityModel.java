/*
 * Declares one void paged call that also takes a time String and reports through
 * ILearningRecordActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILearningRecordActivityM2P;

public interface ILearningRecordActivityModel {
    void onRequestData(ILearningRecordActivityM2P iLearningRecordActivityM2P, int page, String time, Context context);
}
