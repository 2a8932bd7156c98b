/*
 * A single request for points records, made by page number with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IIntegralActivityV2P extends IBaseV2P {
    //积分
    void onRequestData(int page, Context context);
}
