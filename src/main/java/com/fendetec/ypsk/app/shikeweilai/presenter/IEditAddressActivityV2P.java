/*
 * Saving takes province, city and town each as a name String plus an int id, along with the int
 * address id and an int isDefault value.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IEditAddressActivityV2P extends IBaseV2P {
    /**
     * 删除地址
     *
     * @param addressId
     */
    void onDeleteAddress(int addressId, Context context);

    /**
     * 获取地址列表数据
     */
    void onGetAddressData(Context context);

    /**
     * 保存地址
     */
    void onRequestData(int addressId, String consignee, String phone, String province, int provinceId, String city, int cityId, String town, int townId, String address, int isDefault, Context context);
}
