package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one paged search request. Its arguments run type, keyword, page, subject id, so type
 * comes before keyword here.
 */
public interface ISingleSearchResultActivityV2P extends IBaseV2P {
    void onRequestData(String type, String keyword, int page, String subjectId, Context context);
}
