/*
 * Declares one paged search request taking keyword, type, page number, sort and an Android
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ISearchResultListFragmentV2P extends IBaseV2P {
    void onRequestData(String keyword,String type,int page,String sort,Context context);
}
