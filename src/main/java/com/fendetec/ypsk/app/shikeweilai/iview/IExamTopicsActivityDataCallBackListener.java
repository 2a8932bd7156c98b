/*
 * Callbacks for an exam question screen, receiving question sets for normal, review and
 * wrong-question modes as AllPaperTitleBean, collected questions, history answers, answer sheet
 * start and end times, a new paper id with its creation time, and confirmations for collecting,
 * sheet submission and answer submission.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;

import java.util.List;

public interface IExamTopicsActivityDataCallBackListener {
    void onAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> allPaperTitleBean);

    void onGetReviewTopicDataCallBack(AllPaperTitleBean allPaperTitleBean);

    void onCollectTopicDataCallBack(int status);

    void onSubmitSheetDataCallBack();

    void onDataCallBack(AllPaperTitleBean allPaperTitleBean);

    void onCreatePapersIdData(String paperId, String createtime);

    /**
     * Variant of onAllCollectTopicDataCallBack that also passes an int index with the list.
     */
    void onAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> list, int index);

    void onGetAnswerSheetTimeDataCallBack(String startTime, String endTime);


    void onWrongExamListDataCallBack(AllPaperTitleBean allWrongPaperTitleBean);

    void onSubmitAnswerDataCallBack();

    void onHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> list);


}
