/*
 * Request contract that registers an account with a password and an int account type, or asks for
 * a code by account and source.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IRegisteredAccountActivityV2P extends IBaseV2P {
    void onRequestData(String account, String password, int accountType, Context context);
    void onGetCode(String account,String source, Context context);

}
