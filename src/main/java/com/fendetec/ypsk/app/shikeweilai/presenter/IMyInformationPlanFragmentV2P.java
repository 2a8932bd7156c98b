/*
 * A single request for a question bank tab, made by page number with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyInformationPlanFragmentV2P extends IBaseV2P {
    void onRequestData(int page, Context context);
}
