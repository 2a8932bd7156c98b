package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TeacherIntroduceLiveFragment_ViewBinding implements Unbinder {
    private TeacherIntroduceLiveFragment target;

    public TeacherIntroduceLiveFragment_ViewBinding(TeacherIntroduceLiveFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no RecyclerView with this id.
        target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherIntroduceLiveFragment target = this.target;
        // Makes a repeated unbind an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeacherIntroduceList = null;
    }
}
