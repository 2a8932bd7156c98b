/*
 * A single request for feedback that takes no arguments.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IMineFeedBackActivityV2P extends IBaseV2P {
    void onRequestData();
}
