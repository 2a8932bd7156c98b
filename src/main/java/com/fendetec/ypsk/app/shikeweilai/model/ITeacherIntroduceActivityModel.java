/*
 * Declares the teacher introduce screen's model. All four of its calls are keyed by a String
 * teacher_id: profile data, a follow status read, a follow change with an int status, and live
 * status.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceActivityM2P;

public interface ITeacherIntroduceActivityModel {
    void onRequestData(ITeacherIntroduceActivityM2P m2P, String teacher_id, Context context);

    void onFollowStatusData(ITeacherIntroduceActivityM2P m2P, String teacher_id, Context context);

    void onFollowTeacherData(ITeacherIntroduceActivityM2P m2P, String teacher_id, int status, Context context);

    void onGetTeacherLiveStatusData(ITeacherIntroduceActivityM2P m2P, String teacher_id, Context context);
}
