/*
 * Callback that reports two boolean outcomes, one for the main request and one for the code
 * request.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IRegisteredAccountActivityDataCallBackListener {
    void onDataCallBack(boolean result);

    void onCodeDataCallBack(boolean result);
}
