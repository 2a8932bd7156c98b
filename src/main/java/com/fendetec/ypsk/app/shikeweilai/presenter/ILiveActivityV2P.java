/*
 * Requests for a live session. The detail request takes an int parameter named page alongside the
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILiveActivityV2P extends IBaseV2P {
    //直播详情
    void onRequestData(int page, Context context);

    //购买状态
    void onQueryBuyStatus(int data, Context context);
}
