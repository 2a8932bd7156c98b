/*
 * Request contract for a question bank detail screen, mostly keyed by a string bank id: details,
 * exam types, subjects, collect status reads and changes, and buy status.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IQuestionBankDetailsActivityV2P extends IBaseV2P {
    void onRequestData(String questionBankId, Context context);
    void onGetExamTypeData(String questionBankId, Context context);
    void onSubjectListData(Context context);
    void onChangeCollectStatusData(String questionBankId, String userId,int type,Context context);
    void onGetCollectStatusData(String questionBankId, String userId,Context context);
    void onGetBuyStatusData(String questionBankId, int status, Context context);

}
