/*
 * Looks up vp_Guide and ll_Dot under a root view and stores them in YGuideActivity's fields;
 * findRequiredViewAsType throws if either is missing or has the wrong type. unbind clears the
 * target's fields and forgets the target.
 */
package com.fendetec.ypsk.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YGuideActivity_ViewBinding implements Unbinder {
  private YGuideActivity target;

  public YGuideActivity_ViewBinding(YGuideActivity target) {
    // With no root given, the activity window's decor view is used, so lookups cover the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public YGuideActivity_ViewBinding(YGuideActivity target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_Guide, "field 'vpGuide'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YGuideActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.llDot = null;
  }
}
