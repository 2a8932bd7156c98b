/*
 * Callbacks for a question bank tab: a list of MyQuestionBankBean ListBean items and an
 * end-of-list signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;

import java.util.List;

public interface IMyInformationPlanFragmentM2P {

    void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
