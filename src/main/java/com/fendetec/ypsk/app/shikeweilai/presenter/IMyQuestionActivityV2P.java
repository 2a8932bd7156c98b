/*
 * A single request for the my-questions screen, made by page number with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyQuestionActivityV2P extends IBaseV2P {
    void onRequestData(int page, Context context);
}
