package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares a paged plan request keyed by an id string and a delete request for one plan id.
 */
public interface IStewardActivityV2P extends IBaseV2P {
    void onRequestData(int page, String id,Context context);
    void onDeletePlanData(String id,Context context);
}
