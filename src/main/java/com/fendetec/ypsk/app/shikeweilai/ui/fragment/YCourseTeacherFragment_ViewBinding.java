/*
 * Binds and clears the teacher list field. The constructor finds the required RecyclerView with
 * the course-teacher id in the source view and sets it on the target fragment, and unbind drops
 * both that field and the target.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YCourseTeacherFragment_ViewBinding implements Unbinder {
    private YCourseTeacherFragment target;

    @UiThread
    public YCourseTeacherFragment_ViewBinding(YCourseTeacherFragment target, View source) {
        this.target = target;

        target.rvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.rv_Course_Teacher, "field 'rvCourseTeacher'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YCourseTeacherFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCourseTeacher = null;
    }
}
