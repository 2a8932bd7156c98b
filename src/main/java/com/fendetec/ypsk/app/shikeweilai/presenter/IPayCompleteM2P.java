/*
 * Single callback that returns a payment result as a string.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IPayCompleteM2P {
    void onM2PDataCallBack(String result);
}
