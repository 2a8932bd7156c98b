/*
 * Argument-free callbacks that report either delivered data or an error to the launch view.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface ILaunchActivityDataCallBackListener {
    void onDataCallBack();
    void onError();
}
