/*
 * Requests one page of papers by course, course type and user string ids.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IQuestionBankDetailsFragmentV2P extends IBaseV2P {
    void onRequestData(int pageNum, String courseId,String courseTypeId,String userId, Context context);
}
