package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares a paged record request filtered by type and subject, a subject request, and a topic
 * type request keyed by an int exam id.
 */
public interface ITopicRecordActivityV2P extends IBaseV2P {
    void onRequestData(int page, String type,String subjectId, Context context);
    void onGetSubjectData(Context context);
    void onGetTopicType(int examId,Context context);

}
