/*
 * Declares five void calls that take nothing besides an IMineFragmentM2P object and a Context.
 * None of them carries any data of its own.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMineFragmentM2P;

public interface IMineFragmentModel {
    void onRequestData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onSignInData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onGetSignInStatusData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onLearningRecordData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onLearningTotalData(IMineFragmentM2P iMineFragmentM2P, Context context);
}
