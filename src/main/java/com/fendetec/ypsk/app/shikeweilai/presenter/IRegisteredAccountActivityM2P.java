/*
 * Callbacks that report registration and code sending, each as one boolean.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IRegisteredAccountActivityM2P {
    void onM2PDataCallBack(boolean bln);
    void onM2PCodeDataCallBack(boolean b);
}
