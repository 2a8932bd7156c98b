/*
 * Request side for subject records: one call loads the list, and another loads detail for one
 * subject and type.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IBaseV2P;

public interface ISubjectRecordFragmentV2P extends IBaseV2P {

    void onListRequestData(Context context);

    void onDetailRequestData(Context context,  String subjectId, int type);

}
