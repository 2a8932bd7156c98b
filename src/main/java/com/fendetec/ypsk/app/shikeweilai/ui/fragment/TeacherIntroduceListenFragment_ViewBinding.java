/*
 * Wires the list RecyclerView of TeacherIntroduceListenFragment when constructed and clears it on
 * unbind; ButterKnife.bind in that fragment's onCreateView creates this object.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TeacherIntroduceListenFragment_ViewBinding implements Unbinder {
    private TeacherIntroduceListenFragment target;

    public TeacherIntroduceListenFragment_ViewBinding(TeacherIntroduceListenFragment target, View source) {
        this.target = target;

        target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherIntroduceListenFragment target = this.target;
        // The field is cleared before the view reference is dropped, so any repeat call lands on
        // the null check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeacherIntroduceList = null;
    }
}
