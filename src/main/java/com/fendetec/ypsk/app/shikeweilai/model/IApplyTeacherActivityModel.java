/*
 * Model contract for the teacher application screen. onRequestData carries the name, phone,
 * numeric subject id, work years, profile, resume picture and certificate strings.
 * onGetSubjectList loads the subject choices. Results return through IApplyTeacherActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IApplyTeacherActivityM2P;

public interface IApplyTeacherActivityModel {
    void onRequestData(IApplyTeacherActivityM2P presenter, String name, String phone, int subjectId, String workYears ,String personalProfile ,String resumePicture,String certificate,Context context);
    void onGetSubjectList(IApplyTeacherActivityM2P presenter, Context context);
}
