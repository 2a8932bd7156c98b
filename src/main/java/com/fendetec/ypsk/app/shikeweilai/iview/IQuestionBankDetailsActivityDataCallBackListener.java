/*
 * Callbacks for a question bank details view: the details bean, a boolean collect status, exam
 * type entries, an integer buy status, and subject entries, each delivered through its own method.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionBankDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public interface IQuestionBankDetailsActivityDataCallBackListener {
    void onDataCallBack(QuestionBankDetailsBean.DataBean bean);

    void onGetCollectStatusDataCallBack(boolean collect);

    void onGetExamTypeDataCallBack(List<TypeListBean.DataBean> beans);

    void onBuyStatusDataCallBack(int status);

    void onSubjectListDataCallBack(List<SubjectBean.DataBean> beans);

}
