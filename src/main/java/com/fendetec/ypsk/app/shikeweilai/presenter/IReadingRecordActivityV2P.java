/*
 * Single request for reading records that needs only a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IReadingRecordActivityV2P extends IBaseV2P {
    void onRequestData( Context context);
}
