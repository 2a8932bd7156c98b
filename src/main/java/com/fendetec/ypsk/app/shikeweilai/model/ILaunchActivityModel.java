/*
 * Declares one void call. Its Context comes first and the ILaunchActivityM2P second, which is the
 * reverse of most interfaces in this package.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILaunchActivityM2P;

public interface ILaunchActivityModel {
    void onRequestData(Context mContext, ILaunchActivityM2P iLaunchActivityM2P);
}
