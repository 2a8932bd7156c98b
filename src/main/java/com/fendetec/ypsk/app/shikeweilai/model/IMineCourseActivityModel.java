/*
 * Declares a void paged request keyed by a String id and a chapter call keyed by two int ids. Both
 * report through IMineCourseActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMineCourseActivityM2P;

public interface IMineCourseActivityModel {
    void onRequestData(IMineCourseActivityM2P iMineCourseActivityM2P, int page, String id, Context context);

    void onChapterData(IMineCourseActivityM2P iMineCourseActivityM2P, int id, int id1, Context context);
}
