/*
 * Single request that loads news details by an int id, with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface INewsDetailsActivityV2P extends IBaseV2P {
    void onRequestData(int newsId, Context context);

}
