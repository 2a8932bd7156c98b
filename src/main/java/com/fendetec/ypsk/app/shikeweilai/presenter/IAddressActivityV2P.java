/*
 * Requests for one page of addresses, and for deleting or setting a single address by its id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * 描述：AddressActivity触发
 */
public interface IAddressActivityV2P extends IBaseV2P {
    void onRequestData(int mPage, Context context);

    void onDeleteAddress(int address_id, Context context);

    void onSetAddress(int address_id, Context context);
}
