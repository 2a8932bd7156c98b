/*
 * Single callback with no payload, acting as a completion signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IPushActivityM2P {
    void onM2PDataCallBack();
}
