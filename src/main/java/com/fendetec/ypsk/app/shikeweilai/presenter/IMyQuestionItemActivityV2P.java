/*
 * Request contract with three paged list loads, each keyed by page number and user id, plus an
 * answer lookup by an int id; every call also carries a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyQuestionItemActivityV2P extends IBaseV2P {
    void onWrongTopicData(int pageNum, String userId, Context context);
    void onCollectingData(int pageNum, String userId, Context context);
    void onTakeNotesData(int pageNum, String userId, Context context);
    void onGetAnswerIdData(int answerId, Context context);

}
