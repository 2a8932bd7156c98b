/*
 * Callbacks for a question bank fragment: type entries, handpicked information items, an
 * advertisement passed as link and cover strings, and argument-free no-more-data and data-error
 * signals.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public interface IMyQuestionBankFragmentDataCallBackListener {
    void onDataCallBack(List<TypeListBean.DataBean> beans);

    void onNotMoreData();

    void onDataError();

    void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> beans);

    void onAdvertiseDataDataCallBack(String link, String cover);
}
