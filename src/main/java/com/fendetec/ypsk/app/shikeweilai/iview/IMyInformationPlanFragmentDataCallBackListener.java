/*
 * Callbacks that deliver question bank list items to a plan fragment, plus an argument-free
 * no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;

import java.util.List;

public interface IMyInformationPlanFragmentDataCallBackListener {
    void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
