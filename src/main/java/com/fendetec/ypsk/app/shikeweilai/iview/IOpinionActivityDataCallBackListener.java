/*
 * Callbacks for an opinion view: an argument-free data signal and an upload result passed as a
 * string.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IOpinionActivityDataCallBackListener {
    void onDataCallBack();

    void onUploadDataCallBack(String s);
}
