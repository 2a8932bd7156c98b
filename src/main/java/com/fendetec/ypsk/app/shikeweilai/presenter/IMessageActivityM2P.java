/*
 * Callbacks for messages, consisting of one notification that carries no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IMessageActivityM2P {
    //消息
    void onM2PDataCallBack();
}
