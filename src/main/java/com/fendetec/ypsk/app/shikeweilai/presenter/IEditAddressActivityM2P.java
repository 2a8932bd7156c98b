/*
 * Callbacks for editing addresses: a saved address, a delete confirmation with no payload, and
 * province data together with three option lists.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ProvincesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SaveAddressBean;

import java.util.ArrayList;

/**
 * Each option list nests one level deeper than the one before, from ArrayList<String> up to three
 * levels of ArrayList, and all three travel with the raw ProvincesBean.
 */
public interface IEditAddressActivityM2P {
    /**
     * 获取数据回调
     */
    void onM2PDataCallBack(SaveAddressBean.DataBean dataBean);

    /**
     * 删除成功回调
     */
    void onM2PDeleteSucceed();

    /**
     * 获取城市列表回调
     */
    void onM2PAllProvincesDataCallBack(ProvincesBean provincesBeen,
                                       ArrayList<String> options1Items,
                                       ArrayList<ArrayList<String>> options2Items,
                                       ArrayList<ArrayList<ArrayList<String>>> options3Items);
}
