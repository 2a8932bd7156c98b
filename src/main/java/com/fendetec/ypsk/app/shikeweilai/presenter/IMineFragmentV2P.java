/*
 * Requests for the profile tab, five in all and each taking only a Context: user info, learning
 * totals, learning records, sign-in status and sign-in.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMineFragmentV2P extends IBaseV2P {
    //用户接口
    void onRequestData(Context context);

    //学习统计
    void onLearningTotalData(Context context);

    //学习目录
    void onLearningRecordData(Context context);

    //是否签到
    void onGetSignInStatusData(Context context);
    //签到
    void onSignInData(Context context);

}
