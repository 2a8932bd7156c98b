/*
 * Callbacks for the launch screen: one success notice and one failure notice, neither carrying
 * data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface ILaunchActivityM2P {
    //保活
    void onM2PDataCallBack();

    //保活失败
    void onM2PError();
}
