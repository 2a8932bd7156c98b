/*
 * A single request for the live tab, paged by page number and page size and filtered by a keyword.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILiveFragmentV2P extends IBaseV2P {
    //直播
    void onRequestData(int page, int pageSize, String keyword, Context context);
}
