/*
 * Model contract for the address screen: a paged list request, plus delete and set calls that each
 * take a numeric address id. All three answer through the IAddressActivityM2P presenter passed
 * with each call.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IAddressActivityM2P;

public interface IAddressActivityModel {
    void onRequestData(IAddressActivityM2P presenter, int page, Context context);
    void onDeleteAddress(IAddressActivityM2P presenter, int addressId, Context context);
    void onSetAddress(IAddressActivityM2P presenter, int addressId, Context context);
}
