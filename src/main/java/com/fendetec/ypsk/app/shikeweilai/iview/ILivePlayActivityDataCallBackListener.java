/*
 * A single argument-free callback that tells the live play view data has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface ILivePlayActivityDataCallBackListener {
    void onDataCallBack();

}
