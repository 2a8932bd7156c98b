package com.fendetec.ypsk.app.shikeweilai.presenter;

/**
 * Declares a single argument-free callback, so no result data travels through it.
 */
public interface ITestResultActivityM2P {
    void onM2PDataCallBack();
}
