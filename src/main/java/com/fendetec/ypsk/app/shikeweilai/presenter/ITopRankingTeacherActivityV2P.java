package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one subject request whose only argument is an Android Context.
 */
public interface ITopRankingTeacherActivityV2P extends IBaseV2P {
    void onRequestData(Context context);
}
