package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one paged request keyed by a single id string and an Android Context.
 */
public interface ITeacherIntroduceLiveFragmentV2P extends IBaseV2P {
    void onRequestData(int page, String id, Context context);
}
