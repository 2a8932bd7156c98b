/*
 * Assigns RankingTeacherFragment's rvTeacher from the inflated layout by id and nulls it on
 * unbind. A missing view, or one that is not a RecyclerView, fails at bind time. unbind succeeds
 * only once, since the first call clears target.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class RankingTeacherFragment_ViewBinding implements Unbinder {
  private RankingTeacherFragment target;

  @UiThread
  public RankingTeacherFragment_ViewBinding(RankingTeacherFragment target, View source) {
    this.target = target;

    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_Teacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
  }
}
