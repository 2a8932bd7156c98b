/*
 * Wires the course center activity's annotated fields and clicks to views in its layout. The
 * constructor looks up each required view by id, casts it, stores it on the activity, and attaches
 * debouncing listeners that forward clicks to onViewClicked. The single-argument constructor
 * searches the window's decor view. unbind clears the activity's view fields and both listeners; a
 * second call throws IllegalStateException.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendetec.ypsk.R;

public class YCourseCenterActivity_ViewBinding implements Unbinder {
  private YCourseCenterActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View llLessonCenterSubjectNameView;

  private View imgBackView;

  @UiThread
  public YCourseCenterActivity_ViewBinding(YCourseCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCourseCenterActivity_ViewBinding(final YCourseCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_lesson_page, "field 'viewPager'", ViewPager.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_center_subject_name, "field 'tvSubjectName'", TextView.class);
    // The description names both the field and the method; it appears in the failure message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_lesson_center_subject_name, "field 'llHomeSubjectName' and method 'onViewClicked'");
    target.llHomeSubjectName = Utils.castView(view, R.id.ll_lesson_center_subject_name, "field 'llHomeSubjectName'", LinearLayout.class);
    llLessonCenterSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'ivExpand'", ImageView.class);
    // img_Back has no field on the activity, only a click handler, so it is fetched without a
    // cast.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YCourseCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind fail at the null check.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvSubjectName = null;
    target.llHomeSubjectName = null;
    target.ivExpand = null;

    llLessonCenterSubjectNameView.setOnClickListener(null);
    llLessonCenterSubjectNameView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
