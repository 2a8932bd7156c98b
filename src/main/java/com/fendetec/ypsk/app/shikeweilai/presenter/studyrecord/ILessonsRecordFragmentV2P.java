/*
 * Request side for lesson records: one load call that takes only a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IBaseV2P;

public interface ILessonsRecordFragmentV2P extends IBaseV2P {

    void onRequestData(Context context);

}
