/*
 * A single argument-free callback that tells the feedback view data has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IMineFeedBackActivityDataCallBackListener {
    void onDataCallBack();
}
