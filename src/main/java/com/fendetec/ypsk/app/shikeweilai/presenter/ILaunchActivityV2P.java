/*
 * A single request for the launch screen that takes only a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILaunchActivityV2P extends IBaseV2P {
    //保活
    void onRequestData(Context context);
}
