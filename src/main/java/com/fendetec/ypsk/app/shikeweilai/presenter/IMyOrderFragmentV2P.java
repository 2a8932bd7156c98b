/*
 * A single request for an order list tab, paged by page number and filtered by a subject id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyOrderFragmentV2P extends IBaseV2P {
    void onRequestData(int page, String subjectId, Context context);
}
