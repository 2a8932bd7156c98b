/*
 * Callbacks for an address edit screen: a saved address, a deletion success signal, and region
 * data as a ProvincesBean together with three name lists nested one, two and three levels deep.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ProvincesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SaveAddressBean;

import java.util.ArrayList;

public interface IEditAddressActivityDataCallBackListener {
    /**
     * 地址数据回调
     *
     * @param dataBean
     */
    void onDataCallBack(SaveAddressBean.DataBean dataBean);

    /**
     * 水平加载地址数据回调
     *
     * @param provincesBean
     * @param provincesList
     * @param cityList
     * @param districtList
     */
    void onAllProvincesDataCallBack(ProvincesBean provincesBean, ArrayList<String> provincesList, ArrayList<ArrayList<String>> cityList, ArrayList<ArrayList<ArrayList<String>>> districtList);

    /**
     * 删除成功回调
     */
    void onDeleteSucceed();

}
