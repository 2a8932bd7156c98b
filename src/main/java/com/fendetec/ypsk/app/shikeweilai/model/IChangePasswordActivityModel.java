/*
 * Model contract for changing a password. onRequestData submits the account name, old and new
 * passwords and a code. sendCodeData takes a phone and a type. Results go to
 * IChangePasswordActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IChangePasswordActivityM2P;

public interface IChangePasswordActivityModel {
    void onRequestData(IChangePasswordActivityM2P presenter, String account_name,String old_password,String new_password,String code, Context context);
    void sendCodeData(IChangePasswordActivityM2P presenter, String phone, String type, Context context);
}
