/*
 * A single request for learning records that takes a page number, a String keyword and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILearningRecordActivityV2P extends IBaseV2P {
    void onRequestData(int page, String keyword, Context context);
}
