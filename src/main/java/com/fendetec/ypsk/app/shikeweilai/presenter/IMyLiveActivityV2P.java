/*
 * Requests for the my-live screen. onGetLivePlayUrlData takes liveId before courseId, the reverse
 * of the home page's play address request; both are Strings, so mixing them up still compiles.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyLiveActivityV2P extends IBaseV2P {
    //直播
    void onRequestData(int page, String keyWord, Context context);

    //播放地址
    void onGetLivePlayUrlData(String liveId, String courseId, Context context);


}
