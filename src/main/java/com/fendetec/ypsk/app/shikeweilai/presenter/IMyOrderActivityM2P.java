/*
 * Callbacks for orders, consisting of one notification that carries no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IMyOrderActivityM2P {
    //删除订单
    void onM2PDataCallBack();
}
