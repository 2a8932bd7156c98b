/*
 * Model contract for the course center. It loads subjects, loads years for a given col value, and
 * loads a page of courses by type, year and col. All three answer through
 * ICourseCenterActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseCenterActivityM2P;

public interface ICourseCenterActivityModel {
    void onGetSubjectData(ICourseCenterActivityM2P presenter, Context context);
    void onGetYearData(ICourseCenterActivityM2P presenter, int col, Context context);
    void onCurriculumData(ICourseCenterActivityM2P presenter, int page,int type,String year,int col, Context context);
}
