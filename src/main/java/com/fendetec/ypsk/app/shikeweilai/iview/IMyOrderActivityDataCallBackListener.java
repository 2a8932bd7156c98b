/*
 * A single argument-free callback that tells the order view data has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IMyOrderActivityDataCallBackListener {
    void onDataCallBack();
}
