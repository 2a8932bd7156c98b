package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one request taking a type, a name, an exam id and an Android Context.
 */
public interface ISheetActivityV2P extends IBaseV2P {
    void onRequestData(String type, String name, String examId, Context context);
}
