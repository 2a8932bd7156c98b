/*
 * Binds the list RecyclerView of a TeacherIntroduceCurriculumFragment: the constructor finds it by
 * id in the inflated view and assigns it to the fragment's field, and unbind sets that field back
 * to null.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TeacherIntroduceCurriculumFragment_ViewBinding implements Unbinder {
    private TeacherIntroduceCurriculumFragment target;

    public TeacherIntroduceCurriculumFragment_ViewBinding(TeacherIntroduceCurriculumFragment target, View source) {
        this.target = target;

        target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherIntroduceCurriculumFragment target = this.target;
        // The first unbind call clears target, so a second call ends up here and throws instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeacherIntroduceList = null;
    }
}
