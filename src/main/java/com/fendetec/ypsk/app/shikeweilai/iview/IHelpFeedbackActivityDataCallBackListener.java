/*
 * Callbacks for a help and feedback screen: one delivers question type entries, the other question
 * list entries.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionTypeBean;

import java.util.List;

public interface IHelpFeedbackActivityDataCallBackListener {

    /**
     * 获取问题类型回调
     * @param list
     */
    void onGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> list);


    /**
     * 获取左边目录回调
     * @param list
     */
    void onGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> list);


}
