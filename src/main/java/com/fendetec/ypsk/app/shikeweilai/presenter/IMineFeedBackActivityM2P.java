/*
 * Callbacks for feedback, consisting of one notification that carries no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IMineFeedBackActivityM2P {
    void onM2PDataCallBack();
}
