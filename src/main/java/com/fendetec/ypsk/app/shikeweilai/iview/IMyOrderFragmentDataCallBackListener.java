/*
 * Callbacks that deliver order list items to a fragment, plus an argument-free no-more-data
 * signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;

import java.util.List;

public interface IMyOrderFragmentDataCallBackListener {
    void onDataCallBack(List<OrderListBean.DataBean.ListBean> beans);

    void onNotMoreData();
}
