/*
 * Declares four void calls that share an IMyQuestionItemActivityM2P object and a Context, each
 * keyed by an int id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionItemActivityM2P;

public interface IMyQuestionItemActivityModel {
    void onGetAnswerIdData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int id, Context context);

    /**
     * onCollectingData and onWrongTopicData have the same signature, int id then String paperId,
     * so calling the wrong one still compiles. onTakeNotesData passes a String notes in that
     * position instead.
     */
    void onCollectingData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int id, String paperId, Context context);

    void onTakeNotesData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int id, String notes, Context context);

    void onWrongTopicData(IMyQuestionItemActivityM2P iMyQuestionItemActivityM2P, int id, String paperId, Context context);
}
