/*
 * Single request for a practice report by a string user id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IPracticeReportActivityV2P extends IBaseV2P {
    void onRequestData(String userId, Context context);
}
