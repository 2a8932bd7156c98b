/*
 * Callbacks for the login view: boolean outcomes for the data and code requests, a bind-phone
 * status with its uuid string, an argument-free error signal, and an auth-sign success notice.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface ILoginActivityDataCallBackListener {
    void onDataCallBack(boolean success);

    void onBindPhoneDataCallBack(int status, String uuid);

    void onErrorDataCallBack();

    void onCodeDataCallBack(boolean success);

    void onAuthSignSucceedDataCallBack();
}
