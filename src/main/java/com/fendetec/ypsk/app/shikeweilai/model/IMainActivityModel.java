/*
 * Declares six void calls that share an IMainActivityM2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMainActivityM2P;

public interface IMainActivityModel {
    void onRequestData(IMainActivityM2P iMainActivityM2P, Context context);

    void onUpdateVersionData(IMainActivityM2P iMainActivityM2P, Context context);

    void onUpdateUserInfoData(IMainActivityM2P iMainActivityM2P, String phone, Context context);

    /**
     * url comes first and path second. Both are plain Strings, so swapping them still compiles.
     */
    void onDownloadAPK(IMainActivityM2P iMainActivityM2P, String url, String path, Context context);

    void onGetPhoneData(IMainActivityM2P iMainActivityM2P, Context context);

    void onGetUserInfoData(IMainActivityM2P iMainActivityM2P, Context context);
}
