/*
 * Declares the account registration model. Unlike every other model shown, both of its calls take
 * the M2P object after the phone and code parameters rather than first.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IRegisteredAccountActivityM2P;

public interface IRegisteredAccountActivityModel {
    void onRequestData(String phone, String code, int id, IRegisteredAccountActivityM2P m2P, Context context);

    void onGetCode(String phone, String type, IRegisteredAccountActivityM2P m2P, Context context);
}
