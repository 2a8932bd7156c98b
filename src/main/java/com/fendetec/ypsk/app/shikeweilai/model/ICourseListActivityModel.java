/*
 * Declares one model call that takes an ICourseListActivityM2P, an int id and a Context, and
 * returns void.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseListActivityM2P;

public interface ICourseListActivityModel {
    void onGetYearData(ICourseListActivityM2P iCourseListActivityM2P, int id, Context context);
}
