package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Answering needs the examinationAnswerId from onGetAnswerSheetTimeData or onCreatePapersIdData.
 * costTime is sent as a String on save, submit and alter calls. onCreatePapersIdData takes
 * practiceNumber and isMoveOnExercise to build a practice paper.
 */
public interface IExamTopicsActivityV2P extends IBaseV2P {
    /**
     * 获取试卷全部题目
     *
     * @param paperId 试卷id
     */
    void onRequestData(String paperId, Context context);

    /**
     * 保存答题数据
     *
     * @param paperId
     * @param topicId
     * @param userAnswer
     */
    void onSubmitAnswerData(String paperId, String topicId, String userAnswer, String examinationAnswerId, String costTime, Context context);

    /**
     * 交卷
     *
     * @param paperId
     * @param examinationAnswerId
     * @param costTime
     */
    void onSubmitSheetData(String paperId, String examinationAnswerId, String costTime, Context context);

    /**
     * 根据答题id获取接口详情
     *
     * @param paperId
     */
    void onGetAnswerSheetTimeData(String paperId, Context context);

    /**
     * 查看试卷
     */
    void onGetReviewTopicData(String paperId, Context context);

    /**
     * 获取收藏夹id列表
     */
    void onGetCollectTopicData(String subjectId, String type, Context context);

    /**
     * 收藏题目或取消收藏
     *
     * @param type       类型
     * @param subjectsId 题目id
     */
    void onCollectTopicData(int type, String subjectsId, int isCollect, Context context);

    /**
     * 获取错题id列表
     */
    void onGetWrongExamListData(String subjectId, String type, Context context);

    /**
     * 修改答题时间
     */
    void onAlterCostTimeData(String paperId, String costTime, Context context);

    /**
     * 获取历史答案
     */
    void onGetHistoryAnswerData(String answerId, String paperId, Context context);

    /**
     * 生成试卷ID和答题接口id
     */
    void onCreatePapersIdData(String subjct, String year, boolean isMoveOnExercise, int practiceNumber, Context context);


}
