/*
 * Payment result callback: two name strings on success, or a bare error signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IWXPayEntryActivityDataCallBackListener {
    void onDataCallBack(String type_name, String per_name);

    void onPayErrorCallBack();
}
