/*
 * Declares three void calls that share an INewsFragmentM2P object and a Context. Only
 * onSingleBannerData takes an int id; the other two take String ids.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.INewsFragmentM2P;

public interface INewsFragmentModel {
    void onRequestData(INewsFragmentM2P iNewsFragmentM2P, String id, Context context);

    void onAdvertiseData(INewsFragmentM2P iNewsFragmentM2P, String id, String id1, Context context);

    void onSingleBannerData(INewsFragmentM2P iNewsFragmentM2P, int id, Context context);
}
