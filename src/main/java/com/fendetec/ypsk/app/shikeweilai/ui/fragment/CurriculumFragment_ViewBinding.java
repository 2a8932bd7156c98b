/*
 * Sets three view fields of CurriculumFragment from the given root and sends clicks on rl_Package
 * and rl_Single_Subject to onViewClicked. It keeps both clickable views so that unbind can remove
 * their listeners. unbind clears the field references and the target. A second call throws
 * IllegalStateException, because the target is already null.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View rlPackageView;

  private View rlSingleSubjectView;

  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    View view;
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    // Fails if the root view has no rl_Package.
    view = Utils.findRequiredView(source, R.id.rl_Package, "method 'onViewClicked'");
    rlPackageView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that comes right after one it
    // is still handling, so a fast double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Single_Subject, "method 'onViewClicked'");
    rlSingleSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    // The target is read and cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculum = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;

    // Removing the listener stops this view from holding a reference to the fragment through the
    // anonymous class.
    rlPackageView.setOnClickListener(null);
    rlPackageView = null;
    rlSingleSubjectView.setOnClickListener(null);
    rlSingleSubjectView = null;
  }
}
