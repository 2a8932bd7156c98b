/*
 * Cart entries arrive typed as CartListBean.DataBean.ListBean, with separate callbacks for a
 * deletion result with no payload and for a no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;

import java.util.List;

public interface IEditOrderActivityM2P {
    /**
     * 购物车列表数据回调
     */
    void onM2PDataCallBack(List<CartListBean.DataBean.ListBean> listBeen);

    /**
     * 删除购物车回调
     */
    void onM2PDeleteDataCallBack();

    /**
     * 没有更多数据
     */
    void onM2PNotMoreData();

}
