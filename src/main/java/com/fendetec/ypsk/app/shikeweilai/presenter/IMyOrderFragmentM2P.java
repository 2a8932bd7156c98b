/*
 * Callbacks for an order list tab: order ListBean items and an end-of-list signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;

import java.util.List;

public interface IMyOrderFragmentM2P {

    void onM2PDataCallBack(List<OrderListBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
