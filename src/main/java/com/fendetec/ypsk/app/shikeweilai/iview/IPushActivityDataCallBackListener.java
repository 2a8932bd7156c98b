/*
 * A single argument-free callback that tells the push view data has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IPushActivityDataCallBackListener {
    void onDataCallBack();
}
