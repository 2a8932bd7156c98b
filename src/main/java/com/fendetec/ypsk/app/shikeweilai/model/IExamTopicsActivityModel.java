/*
 * Declares the model calls behind an exam question screen. They cover loading and reviewing
 * questions, creating a paper id, submitting answers and sheets, collecting questions and reading
 * history. All of them are void, and every one except onAlterCostTimeData receives an
 * IExamTopicsActivityM2P, so onAlterCostTimeData has no object to report back through.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityM2P;

public interface IExamTopicsActivityModel {
    void onRequestData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String id, Context context);

    void onGetReviewTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String id, Context context);

    /**
     * Besides the String id and type, this call takes a boolean isChecked and an int num. Ids are
     * Strings in every call here except onCollectTopicData, which takes an int id and an int
     * status.
     */
    void onCreatePapersIdData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String id, String type, boolean isChecked, int num, Context context);

    /**
     * begin_time and timerData are both plain Strings, and the signature sets no format for
     * either.
     */
    void onSubmitSheetData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String papersId, String begin_time, String timerData, Context context);

    void onGetAnswerSheetTimeData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String papersId, Context context);

    /**
     * All five values, memberId included, are Strings. Parameter order is therefore the only thing
     * that keeps papersId, questionId and answerId from being mixed up.
     */
    void onSubmitAnswerData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String papersId, String questionId, String answerId, String type, String memberId, Context context);

    void onCollectTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P, int id, String type, int status, Context context);

    void onGetCollectTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String id,String type, Context context);

    void onAlterCostTimeData(String id, String type, Context context);

    void onGetHistoryAnswerData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String id, String time, Context context);

    void onGetWrongExamListData(IExamTopicsActivityM2P iExamTopicsActivityM2P, String type, String time, Context context);
}
