/*
 * Request contract for news types and adverts keyed by a string subject id, and for a single
 * banner keyed by an int subject id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface INewsFragmentV2P extends IBaseV2P {
    void onRequestData(String subjectId, Context context);
    void onAdvertiseData(String positionId,String subjectId, Context context);
    void onSingleBannerData(int subjectId,Context context);
}
