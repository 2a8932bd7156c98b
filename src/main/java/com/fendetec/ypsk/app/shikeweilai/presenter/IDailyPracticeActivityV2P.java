/*
 * Requests for subjects, years, paper pages, chapters, the contents of one chapter, and the answer
 * ids; every id here is an int, while the answer-id callback returns its two ids as Strings.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IDailyPracticeActivityV2P extends IBaseV2P {
    /**
     * 获取选择科目数据
     */
    void onGetSubjectsData(int subjectId, Context context);

    /**
     * 获取选择历年真题  年份数据
     */
    void onGetYearList(int subjectId, Context context);

    /**
     * 获取试卷列表数据
     */
    void onRequestData(int page, int subjectId, int year, int type, Context context);

    /**
     * 获取题库章节数据
     */
    void onSectionData(int type, int subjectId, Context context);

    /**
     * 获取进入每个章节的数据
     */
    void onSectionListData(int sectionId, Context context);
    /**
     * 获取生成试卷id和答题接口id
     */
    void onGetAnswerIdData(int paperId, Context context);

}
