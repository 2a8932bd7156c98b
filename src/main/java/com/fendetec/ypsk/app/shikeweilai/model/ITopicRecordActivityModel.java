/*
 * Declares the topic record model: records filtered by type, section_id and flow, plus the subject
 * list and topic types by cate_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITopicRecordActivityM2P;

public interface ITopicRecordActivityModel {
    void onRequestData(ITopicRecordActivityM2P m2P, int type, String section_id,String flow, Context context);

    void onGetSubjectData(ITopicRecordActivityM2P m2P, Context context);

    void onGetTopicType(ITopicRecordActivityM2P m2P, int cate_id, Context context);
}
