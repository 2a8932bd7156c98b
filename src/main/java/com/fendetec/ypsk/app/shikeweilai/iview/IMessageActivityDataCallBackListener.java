/*
 * A single argument-free callback that tells the message view data has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IMessageActivityDataCallBackListener {
    void onDataCallBack();
}
