package com.fendetec.ypsk.app.shikeweilai.presenter;

/**
 * Declares a single argument-free callback that carries no result data back.
 */
public interface ISheetActivityM2P {
    void onM2PDataCallBack();
}
