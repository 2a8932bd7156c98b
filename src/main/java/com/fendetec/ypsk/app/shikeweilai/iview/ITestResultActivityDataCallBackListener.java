/*
 * Callback with no payload that only signals that a test-result request finished.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface ITestResultActivityDataCallBackListener {
    void onDataCallBack();
}
