/*
 * Declares the teacher introduce curriculum fragment's model: a paged request by category type and
 * teacher_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceCurriculumFragmentM2P;

public interface ITeacherIntroduceCurriculumFragmentModel {
    void onRequestData(ITeacherIntroduceCurriculumFragmentM2P m2P, int page, int category_type, String teacher_id, Context context);
}
