/*
 * Declares the question list screen's model with eight calls covering question, subject, topic
 * type, year, section, section list, paged test paper and sync test data. The id types differ:
 * section_id is an int in onGetYearData and onSectionListData but a String in onTestPaperData, so
 * callers must convert it to match.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionListActivityM2P;

public interface IQuestionListActivityModel {
    void onRequestData(IQuestionListActivityM2P m2P, String subject_id, int type_id, int year, Context context);

    void onGetSubjectData(IQuestionListActivityM2P m2P, Context context);

    void onGetTopicType(IQuestionListActivityM2P m2P, int type_id, Context context);

    void onGetYearData(IQuestionListActivityM2P m2P, int section_id, Context context);

    void onSectionData(IQuestionListActivityM2P m2P, String subject_id, int type_id, Context context);

    void onSectionListData(IQuestionListActivityM2P m2P, int section_id, Context context);

    void onTestPaperData(IQuestionListActivityM2P m2P, int page, int type_id, String section_id, String subject_id, Context context);

    void getSyncTest(IQuestionListActivityM2P m2P, String subject_id, int type_id, Context context);


}
