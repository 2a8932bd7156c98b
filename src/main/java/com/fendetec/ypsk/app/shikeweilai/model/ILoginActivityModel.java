/*
 * Declares three void calls that share an ILoginActivityM2P object and a Context, and all take a
 * phone String.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILoginActivityM2P;

public interface ILoginActivityModel {
    /**
     * This call pairs phone with a String code and an int tag. onSendCode and onAuthSign take a
     * String type instead.
     */
    void onRequestData(ILoginActivityM2P iLoginActivityM2P, String phone, String code, int tag, Context context);

    void onSendCode(ILoginActivityM2P iLoginActivityM2P, String phone, String type, Context context);

    void onAuthSign(ILoginActivityM2P iLoginActivityM2P, String phone, String type, Context context);
}
