/*
 * Groups three void calls, each given the same ICourseTeacherFragmentM2P object and a Context.
 * Unlike many sibling interfaces, subject and teacher ids are passed here as Strings rather than
 * ints.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseTeacherFragmentM2P;

public interface ICourseTeacherFragmentModel {
    void onRequestData(ICourseTeacherFragmentM2P iCourseTeacherFragmentM2P, String subjectId, Context context);

    /**
     * Only this call carries an int status along with the teacherId. onFollowStatusData takes the
     * teacherId alone.
     */
    void onFollowTeacherData(ICourseTeacherFragmentM2P iCourseTeacherFragmentM2P, String teacherId, int status, Context context);

    void onFollowStatusData(ICourseTeacherFragmentM2P iCourseTeacherFragmentM2P, String teacherId, Context context);
}
