/*
 * Callbacks for a question item view: wrong-topic, collecting and take-notes items each arrive
 * through their own method, and all three share one argument-free no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;

import java.util.List;

public interface IMyQuestionItemActivityDataCallBackListener {
    void onWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> beans);

    void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> beans);

    void onTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> beans);

    void onNotMoreData();

    /**
     * Passes the answer id and the question id as strings, with the answer id first.
     */
    void onAnswerIdDataCallBack(String answerId, String questionId);
}
