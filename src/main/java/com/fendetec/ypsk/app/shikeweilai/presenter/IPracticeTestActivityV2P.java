/*
 * Single request that takes no arguments, not even a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IPracticeTestActivityV2P extends IBaseV2P {
    void onRequestData();
}
