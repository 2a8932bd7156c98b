/*
 * Declares the question fragment's model: one request filtered by an int type_id and a subject_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionFragmentM2P;

public interface IQuestionFragmentModel {
    void onRequestData(IQuestionFragmentM2P m2P, int type_id, String subject_id, Context context);
}
