/*
 * A single request for messages that takes no arguments.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IMessageActivityV2P extends IBaseV2P {
    //消息
    void onRequestData();
}
