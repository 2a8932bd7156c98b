/*
 * Requests for the live list screen: a paged list filtered by keyword, and the subject choices.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILiveListActivityV2P extends IBaseV2P {
    //直播
    void onRequestData(int page, int pageSize, String keyword, Context context);

    //科目数据
    void onGetSubjectData(Context context);
}
