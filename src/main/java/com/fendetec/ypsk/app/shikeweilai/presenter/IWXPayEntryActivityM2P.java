package com.fendetec.ypsk.app.shikeweilai.presenter;

/**
 * Declares a success callback carrying a back id and an order number, and an argument-free error
 * callback.
 */
public interface IWXPayEntryActivityM2P {
    void onM2PDataCallBack(String backId,String orderNo);
    void onM2PPayErrorCallBack();
}
