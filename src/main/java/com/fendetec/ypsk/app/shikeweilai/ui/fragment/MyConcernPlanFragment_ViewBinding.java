/*
 * Binds rvPlan in MyConcernPlanFragment to the layout's RecyclerView and throws if that view is
 * missing; unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyConcernPlanFragment_ViewBinding implements Unbinder {
  private MyConcernPlanFragment target;

  public MyConcernPlanFragment_ViewBinding(MyConcernPlanFragment target, View source) {
    this.target = target;

    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_Plan, "field 'rvPlan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyConcernPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlan = null;
  }
}
