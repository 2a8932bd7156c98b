/*
 * Declares void calls to save, delete and fetch addresses, each given an IEditAddressActivityM2P
 * object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IEditAddressActivityM2P;

public interface IEditAddressActivityModel {
    /**
     * Each place name is followed by its own int id: province then idr, city then idd, area then
     * ids. manDefault is passed as an int. All arguments are positional, so swapping two Strings
     * or two ints compiles without error.
     */
    void onRequestData(IEditAddressActivityM2P iEditAddressActivityM2P, int id, String name, String phone, String province, int idr,
                       String city, int idd, String area, int ids, String address, int manDefault, Context context);

    void onDeleteAddress(IEditAddressActivityM2P iEditAddressActivityM2P, int id, Context context);

    void onGetAddressData(IEditAddressActivityM2P iEditAddressActivityM2P, Context context);
}
