/*
 * Callbacks for a sent opinion with no payload, and for an upload that returns its response body
 * as a string.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface IOpinionActivityM2P {
    void onM2PDataCallBack();
    void onM2PUploadDataCallBack(String body);
}
