/*
 * Callback contract for a paged examination paper list that returns one page of items or signals
 * that no more exist.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;

import java.util.List;

public interface IQuestionBankDetailsFragmentM2P {
    void onM2PDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> mTypeBeanList);
    void onM2PNotMoreData();
}
