/*
 * Requests one page of recommendations by page number, page size and keywords.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IRecommendFragmentV2P extends IBaseV2P {
    void onRequestData(int pageNum, int pageSize, String keywords, Context context);
}
