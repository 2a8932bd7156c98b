/*
 * Attaches one debounced click listener to each of four views in MyClassesActivity's layout, and
 * each listener calls onViewClicked with the clicked view. No activity fields are written. The
 * four views are kept here only so unbind can remove their listeners.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyClassesActivity_ViewBinding implements Unbinder {
  private MyClassesActivity target;

  private View imgBackView;

  private View tvBuyCurriculumView;

  private View tvOffLineCurriculumView;

  private View tvLiveView;

  @UiThread
  public MyClassesActivity_ViewBinding(MyClassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order back, buy, offline, live. A missing id throws at that point, and the
   * listeners after it are not attached.
   */
  @UiThread
  public MyClassesActivity_ViewBinding(MyClassesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Buy_Curriculum, "method 'onViewClicked'");
    tvBuyCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Off_Line_Curriculum, "method 'onViewClicked'");
    tvOffLineCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Live, "method 'onViewClicked'");
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassesActivity target = this.target;
    // A second unbind throws here. The first one detaches all four listeners, so those views no
    // longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBuyCurriculumView.setOnClickListener(null);
    tvBuyCurriculumView = null;
    tvOffLineCurriculumView.setOnClickListener(null);
    tvOffLineCurriculumView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
  }
}
