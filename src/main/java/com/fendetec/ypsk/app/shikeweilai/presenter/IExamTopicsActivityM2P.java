/*
 * Callbacks for the exam topics screen: paper contents, answer saving and submission, answer sheet
 * details, review data, collected and wrong topics, history answers, and the generated ids.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;

import java.util.List;

/**
 * Three callbacks share the AllPaperTitleBean payload and two share
 * List<AllCollectTopicBean.DataBean>, so the receiver knows which data arrived only from which
 * method is called; the history variant adds an int id, and the collect result comes as an int
 * status.
 */
public interface IExamTopicsActivityM2P {
    /**
     * 获取试卷全部题目回调
     *
     * @param listBeen  试卷数据
     */
    void onM2PDataCallBack(AllPaperTitleBean listBeen);

    /**
     * 保存答题数据回调
     */
    void onM2PSubmitAnswerDataCallBack();

    /**
     * 交卷数据回调
     */
    void onM2PSubmitSheetDataCallBack();

    /**
     * 根据答题id获取接口详情回调
     */
    void onM2PGetAnswerSheetTimeDataCallBack(String userAnswer,String examinationAnswerId);

    /**
     * 查看试卷数据回调
     */
    void onM2PGetReviewTopicDataCallBack(AllPaperTitleBean dataBeans);

    /**
     * 获取收藏夹题目id回调
     */
    void onM2PAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> topicList);

    /**
     * 收藏和取消题目信息回调
     */
    void onM2PCollectTopicDataCallBack(int status);

    /**
     * 获取错题列表
     */
    void onM2PWrongExamListDataCallBack(AllPaperTitleBean dataBeans);

    /**
     * 获取历史题目信息回调
     *
     */
    void onM2PHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> listBeen);

    /**
     * 获取历史题目id回调
     */
    void onM2PAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> topicList,int id);

    /**
     * 获取生成试卷id回调 和答题id回调
     */
    void onM2PCreatePapersIdDataCallBack(String answerSheetId,String createPapersId);
}
