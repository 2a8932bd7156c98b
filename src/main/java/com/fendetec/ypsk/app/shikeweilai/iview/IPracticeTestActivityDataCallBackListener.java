/*
 * A single argument-free callback that tells the practice test view data has arrived.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IPracticeTestActivityDataCallBackListener {
    void onDataCallBack();
}
