/*
 * Binds the home fragment's fields to views in its layout by id and routes clicks on the subject
 * bar to onViewClicked. The constructor fills the fields, and unbind nulls them and removes the
 * click listener, after which the binding cannot be used again.
 */
package com.fendetec.ypsk.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YHomePageFragment_ViewBinding implements Unbinder {
  private YHomePageFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llHomeSubjectNameView;

  public YHomePageFragment_ViewBinding(final YHomePageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and the message names the field.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_explore_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_home_subject_name, "field 'llHomeSubjectName' and method 'onViewClicked'");
    target.llHomeSubjectName = Utils.castView(view, R.id.ll_home_subject_name, "field 'llHomeSubjectName'", LinearLayout.class);
    llHomeSubjectNameView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not open and then close the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_homes_subject_name, "field 'tvSubjectName'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    YHomePageFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.viewPager = null;
    target.llHomeSubjectName = null;
    target.tvSubjectName = null;
    target.ivExpand = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    llHomeSubjectNameView.setOnClickListener(null);
    llHomeSubjectNameView = null;
  }
}
