/*
 * Declares eight void model calls, each given an IHomePageFragmentM2P object and a Context. Most
 * ids are Strings, but onSingleBannerData and onQueryBuyStatus take int ids.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IHomePageFragmentM2P;

public interface IHomePageFragmentModel {
    void onAdvertiseData(IHomePageFragmentM2P iHomePageFragmentM2P, String id, String id1, Context context);

    /**
     * The argument order differs from onCurriculumData: here it is page, id, pageSize, while
     * onCurriculumData takes page, pageSize, id. Since page and pageSize are both ints, mixing
     * them up still compiles.
     */
    void onPublicClassData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, String id, int pageSize, Context context);

    void onCurriculumData(IHomePageFragmentM2P iHomePageFragmentM2P, int page, int pageSize, String id, Context context);

    void onSingleBannerData(IHomePageFragmentM2P iHomePageFragmentM2P, int id, Context context);

    void onGetUserInfoData(IHomePageFragmentM2P iHomePageFragmentM2P, Context context);

    void onGetLiveListData(IHomePageFragmentM2P iHomePageFragmentM2P, String id, Context context);

    void onGetLivePlayUrlData(IHomePageFragmentM2P iHomePageFragmentM2P, String id, String id1, Context context);

    void onQueryBuyStatus(IHomePageFragmentM2P iHomePageFragmentM2P, int id, Context context);
}
