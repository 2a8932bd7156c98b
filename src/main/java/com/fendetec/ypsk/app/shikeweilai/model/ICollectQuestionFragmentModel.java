/*
 * Model contract for the collected-questions fragment: a single paged request filtered by
 * subject_id, answering through ICollectQuestionFragmentM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICollectQuestionFragmentM2P;

public interface ICollectQuestionFragmentModel {
    void onCollectingData(ICollectQuestionFragmentM2P presenter, int page, String subject_id, Context context);
}
