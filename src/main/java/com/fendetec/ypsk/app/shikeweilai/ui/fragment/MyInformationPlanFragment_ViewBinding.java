/*
 * Attaches the plan RecyclerView of an inflated layout to its fragment's field and detaches it
 * again; the constructor finds the view by id and fails if it is missing or of another type.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyInformationPlanFragment_ViewBinding implements Unbinder {
    private MyInformationPlanFragment target;

    @UiThread
    public MyInformationPlanFragment_ViewBinding(MyInformationPlanFragment target, View source) {
        this.target = target;

        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_Plan, "field 'rvPlan'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInformationPlanFragment target = this.target;
        // A repeated unbind fails here, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlan = null;
    }
}
