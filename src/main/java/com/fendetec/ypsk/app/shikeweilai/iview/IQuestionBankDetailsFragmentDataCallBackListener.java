/*
 * Callbacks that deliver exam paper items to a question bank details fragment, plus an
 * argument-free no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;

import java.util.List;

public interface IQuestionBankDetailsFragmentDataCallBackListener {
    void onDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
