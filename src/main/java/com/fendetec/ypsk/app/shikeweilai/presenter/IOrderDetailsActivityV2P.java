/*
 * Loads or deletes one order, both identified by the same string Id and given a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IOrderDetailsActivityV2P extends IBaseV2P {
    void onRequestData(String Id, Context context);
    void onDeleteOrderData(String Id, Context context);
}
