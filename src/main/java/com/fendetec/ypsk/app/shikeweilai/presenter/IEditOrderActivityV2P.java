/*
 * Cart listing is paged by an int, while deletion identifies its entry by a String cart id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IEditOrderActivityV2P extends IBaseV2P {
    /**
     * 购物车列表数据
     */
    void onRequestData(int page, Context context);

    /**
     * 删除购物车某项数据
     * @param cartId
     *         购物车数据的id
     */
    void onDeleteData(String cartId, Context context);
}
