/*
 * Declares two void calls that share an IMyCurriculumActivityM2P object and a Context.
 * onMyCurriculumData is paged and takes a subjectId plus a String v.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyCurriculumActivityM2P;

public interface IMyCurriculumActivityModel {
    void onGetSubjectData(IMyCurriculumActivityM2P iMyCurriculumActivityM2P, Context context);

    void onMyCurriculumData(IMyCurriculumActivityM2P iMyCurriculumActivityM2P, int page, String subjectId, String v, Context context);
}
