/*
 * Connects the three view fields of YCourseFragment and its two clickable text views to the
 * inflated layout, and undoes all of it on unbind.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

public class YCourseFragment_ViewBinding implements Unbinder {
  private YCourseFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View tvOfflineVideoView;

  private View tvSelectLessonView;

  public YCourseFragment_ViewBinding(final YCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view's class does
    // not match.
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_lessons_refresh, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_lesson_error, "field 'llError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_offline_video, "method 'onViewClicked'");
    tvOfflineVideoView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_lesson, "method 'onViewClicked'");
    tvSelectLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YCourseFragment target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullDownRefreshLayout = null;
    target.recyclerView = null;
    target.llError = null;

    // Removing the listeners drops their references to the fragment, so these views no longer hold
    // it.
    tvOfflineVideoView.setOnClickListener(null);
    tvOfflineVideoView = null;
    tvSelectLessonView.setOnClickListener(null);
    tvSelectLessonView = null;
  }
}
