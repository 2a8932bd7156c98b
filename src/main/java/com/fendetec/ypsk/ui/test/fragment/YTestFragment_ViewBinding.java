/*
 * Binds YTestFragment's view fields to views found by id in the inflated layout and sends clicks
 * on the subject-name row to onViewClicked; unbind undoes both. Each lookup throws an exception
 * naming the quoted field or method if the view is missing or of the wrong type.
 */
package com.fendetec.ypsk.ui.test.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

public class YTestFragment_ViewBinding implements Unbinder {
  private YTestFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View llSubjectNameView;

  public YTestFragment_ViewBinding(final YTestFragment target, View source) {
    this.target = target;

    View view;
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_test_subject_name, "field 'tvSubjectName'", TextView.class);
    target.llroot = Utils.findRequiredViewAsType(source, R.id.rl_test_root, "field 'llroot'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'ivExpand'", ImageView.class);
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pl_test_refresh, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_test_subject_name, "method 'onViewClicked'");
    llSubjectNameView = view;
    // The listener captures target, so it must be removed in unbind to drop that reference; the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YTestFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.llroot = null;
    target.ivExpand = null;
    target.rvTest = null;
    target.pullDownRefreshLayout = null;

    llSubjectNameView.setOnClickListener(null);
    llSubjectNameView = null;
  }
}
