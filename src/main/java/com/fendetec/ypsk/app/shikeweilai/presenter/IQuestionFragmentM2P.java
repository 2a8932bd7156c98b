/*
 * Callback contract for a paged question list that returns a page of items or an end-of-data
 * signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;

import java.util.List;

public interface IQuestionFragmentM2P {
    void onM2PDataCallBack(List<QuestionListBean.DataBean.ListBean> mOwnersBean);
    void onM2PNotMoreData();
}
