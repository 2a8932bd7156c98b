/*
 * Callbacks delivering a page of addresses, a completed delete, a completed set, and a
 * no-more-pages signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;

import java.util.List;

/**
 * 描述：AddressActivity回调
 */
public interface IAddressActivityM2P {
    void onM2PDataCallBack(List<AddressListBean.DataBean.ListBean> dataBean);

    void onM2PDeleteSucceed();

    void onM2PSetSucceed();

    void onM2PNotMoreData();
}
