package com.fendetec.ypsk.app.shikeweilai.presenter;

/**
 * Declares a single request that takes no arguments, not even a Context.
 */
public interface ITestResultActivityV2P extends IBaseV2P {
    void onRequestData();
}
