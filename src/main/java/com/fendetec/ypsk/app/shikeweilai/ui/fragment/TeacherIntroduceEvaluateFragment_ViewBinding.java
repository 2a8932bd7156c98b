/*
 * Attaches the list RecyclerView of TeacherIntroduceEvaluateFragment when constructed and detaches
 * it in unbind, which that fragment calls from onDestroyView.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TeacherIntroduceEvaluateFragment_ViewBinding implements Unbinder {
    private TeacherIntroduceEvaluateFragment target;

    public TeacherIntroduceEvaluateFragment_ViewBinding(TeacherIntroduceEvaluateFragment target, View source) {
        this.target = target;

        // Throws if the inflated layout has no view with this id, so a layout without the list
        // fails at bind time rather than on first use.
        target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherIntroduceEvaluateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeacherIntroduceList = null;
    }
}
