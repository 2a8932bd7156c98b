/*
 * Callback contract for a question bank detail screen: exam types, collect status, bank details, a
 * buy status int and the subject list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionBankDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public interface IQuestionBankDetailsActivityM2P {
    void onM2PGetExamTypeDataCallBack(List<TypeListBean.DataBean> typeBeanList);
    /**
     * Carries a single boolean collect state, not a list.
     */
    void onM2PGetCollectStatusDataCallBack(boolean typeBeanList);
    void onM2PDataCallBack(QuestionBankDetailsBean.DataBean mOwnersBean);
    void onM2PBuyStatusDataCallBack(int status);
    void onM2PSubjectListDataCallBack(List<SubjectBean.DataBean> subjectBeanList);
}
