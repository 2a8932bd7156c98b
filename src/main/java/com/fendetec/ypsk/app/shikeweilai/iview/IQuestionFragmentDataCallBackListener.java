/*
 * Callbacks that deliver question list items, plus an argument-free no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;

import java.util.List;

public interface IQuestionFragmentDataCallBackListener {
    void onDataCallBack(List<QuestionListBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
