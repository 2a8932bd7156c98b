/*
 * Callbacks an address list screen receives: a batch of address entries, a no-more-data signal,
 * and success signals for deleting and for setting a default.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;

import java.util.List;

public interface IAddressActivityDataCallBackListener {
    /**
     * 水平加载数据回调
     *
     * @param list
     */
    void onDataCallBack(List<AddressListBean.DataBean.ListBean> list);

    void onNotMoreData();

    /**
     * 删除成功回调
     */
    void onDeleteSucceed();

    /**
     * 设置默认地址成功回调
     */
    void onSetSucceed();


}
