/*
 * Declares one void paging request with page, pageSize, subjectId and sortType as ints. Since it
 * returns nothing, any result has to reach the caller through the ICourseListFragmentM2P argument.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseListFragmentM2P;

public interface ICourseListFragmentModel {
    void onRequestData(ICourseListFragmentM2P iCourseListFragmentM2P, int page, int pageSize, int subjectId, int sortType, Context context);
}
