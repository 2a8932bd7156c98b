/*
 * Single request keyed by a string order id, with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IPayCompleteV2P extends IBaseV2P {
    void onRequestData(String orderId, Context context);
}
