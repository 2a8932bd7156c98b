/*
 * Model contract for changing the bound phone. sendCodeData takes a phone and a type.
 * onChangePhoneData submits a phone together with a code. Both answer through
 * IChangeBindingPhoneActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IChangeBindingPhoneActivityM2P;

public interface IChangeBindingPhoneActivityModel {
    void sendCodeData(IChangeBindingPhoneActivityM2P presenter, String phone, String type, Context context);
    void onChangePhoneData(IChangeBindingPhoneActivityM2P presenter, String phone,String code, Context context);
}
