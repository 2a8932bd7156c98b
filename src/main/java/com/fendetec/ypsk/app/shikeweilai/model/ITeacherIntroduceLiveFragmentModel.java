/*
 * Declares the teacher introduce live fragment's model: one paged request by teacher_id, with a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceLiveFragmentM2P;

public interface ITeacherIntroduceLiveFragmentModel {
    void onRequestData(ITeacherIntroduceLiveFragmentM2P m2P, int page, String teacher_id, Context context);
}
