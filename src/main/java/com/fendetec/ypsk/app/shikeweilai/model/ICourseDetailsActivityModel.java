/*
 * Model contract for course details. Each of its four calls takes one numeric id: loading the
 * course, adding it to the cart, querying purchase status by classroom_id, and fetching the last
 * watched video by classroomId. All report through ICourseDetailsActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseDetailsActivityM2P;

public interface ICourseDetailsActivityModel {
    void onRequestData(ICourseDetailsActivityM2P presenter, int id, Context context);
    void onAddCartData(ICourseDetailsActivityM2P presenter, int id, Context context);
    void onQueryBuyStatus(ICourseDetailsActivityM2P presenter, int classroom_id, Context context);
    void onLastWatchVideoData(ICourseDetailsActivityM2P presenter, int classroomId, Context context);
}
