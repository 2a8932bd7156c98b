/*
 * Requests one page of questions for a string type id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IQuestionFragmentV2P extends IBaseV2P {
    void onRequestData(int pageNum, String typeId, Context context);
}
