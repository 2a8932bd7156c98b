/*
 * Model contract for phone binding. sendCodeData takes a phone and a type. onBindPhoneData takes
 * an account name, a numeric area code, a code and a password. Both report through
 * IBindPhoneActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IBindPhoneActivityM2P;

public interface IBindPhoneActivityModel {
    void sendCodeData(IBindPhoneActivityM2P presenter, String phone, String type, Context context);
    void onBindPhoneData(IBindPhoneActivityM2P presenter, String account_name,int phone_area,String code,String password, Context context);
}
