/*
 * Declares the teacher introduce listen fragment's model: one paged request by teacher_id, with a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceListenFragmentM2P;

public interface ITeacherIntroduceListenFragmentModel {

    void onRequestData(ITeacherIntroduceListenFragmentM2P m2P, int page, String teacher_id, Context context);
}
