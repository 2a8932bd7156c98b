/*
 * Request contract for a question list screen: paged information by user, test papers by subject,
 * year, user and keyword, sections, one year's section list, years and topic types per subject,
 * subjects, and sync tests.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IQuestionListActivityV2P extends IBaseV2P {
    void onRequestData(String userId,int pageNum,int pageSize, Context context);
    void onTestPaperData(int subjectId,int yearId,String userId, String keyword, Context context);
    void onSectionData(String userId, String keyword,int subjectId, Context context);
    void onSectionListData( int yearId, Context context);
    void onGetYearData(int subjectId, Context context);
    void onGetSubjectData( Context context);
    void onGetTopicType(int subjectId, Context context);
    void getSyncTest(String keyword, int subjectId, Context context);

}
