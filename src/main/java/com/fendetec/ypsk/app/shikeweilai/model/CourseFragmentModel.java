/*
 * Provides the course fragment's model; onRequestData takes the presenter, a context and a subject
 * id and does no work.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseFragmentM2P;

public class CourseFragmentModel implements ICourseFragmentModel {
    @Override
    public void onRequestData(final ICourseFragmentM2P m2P, Context context, String subjectId) {
    }
}
