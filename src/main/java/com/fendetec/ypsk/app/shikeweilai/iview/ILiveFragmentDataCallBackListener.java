/*
 * Callbacks that deliver live list items to a fragment, plus argument-free no-more-data and
 * data-error signals.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;

import java.util.List;

public interface ILiveFragmentDataCallBackListener {
    void onDataCallBack(List<LiveListBean.DataBean.ListBean> beans);

    void onNotMoreData();

    void onDataError();
}
