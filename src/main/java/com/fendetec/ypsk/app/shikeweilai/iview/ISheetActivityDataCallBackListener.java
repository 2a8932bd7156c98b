/*
 * Callback with no payload that only signals that a sheet request finished.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface ISheetActivityDataCallBackListener {
    void onDataCallBack();
}
