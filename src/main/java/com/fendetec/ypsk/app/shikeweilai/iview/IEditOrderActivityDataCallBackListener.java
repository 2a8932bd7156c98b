/*
 * Callbacks for a cart-based order screen: batches of cart entries, a no-more-data signal and a
 * confirmation after deletion.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;

import java.util.List;

public interface IEditOrderActivityDataCallBackListener {
    /**
     * 获取购物车列表
     *
     * @param list
     */
    void onDataCallBack(List<CartListBean.DataBean.ListBean> list);

    void onNotMoreData();

    void onDeleteDataCallBack();

}
