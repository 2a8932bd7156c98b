/*
 * Loads the outline with only a Context, or fetches a live play URL for a course and a user.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IOutLineFragmentV2P extends IBaseV2P {
    void onRequestData(Context context);
    void onGetLivePlayUrlData(String courseId,String userId,Context context);
}
