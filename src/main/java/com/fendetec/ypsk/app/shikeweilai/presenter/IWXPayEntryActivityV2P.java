package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one request taking a back id, an order number and an Android Context.
 */
public interface IWXPayEntryActivityV2P extends IBaseV2P {
    void onRequestData(String backId, String orderNo, Context context);
}
