/*
 * A single request for orders that takes a String keyWord and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyOrderActivityV2P extends IBaseV2P {
    //删除订单
    void onDeleteOrderData(String keyWord, Context context);
}
