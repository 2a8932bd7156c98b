/*
 * Wires YMyOrderActivity's four view fields to views under a root view and routes clicks on the
 * back and find icons to onViewClicked. unbind nulls those fields and removes the click listeners.
 * Each binding can be used once, and unbind must come after construction.
 */
package com.fendetec.ypsk.ui.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class YMyOrderActivity_ViewBinding implements Unbinder {
  private YMyOrderActivity target;

  private View imgBackView;

  private View imgFindView;

  @UiThread
  public YMyOrderActivity_ViewBinding(YMyOrderActivity target) {
    // With no root given, the window's decor view is used, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YMyOrderActivity_ViewBinding(final YMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can detach the click listener, because the field on the target is nulled
    // first.
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a double tap does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_Find, "field 'imgFind'", ImageView.class);
    imgFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views get fields only and no click handler, so they are looked up with a direct
    // type check.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_Order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YMyOrderActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFind = null;
    target.tablayout = null;
    target.vpOrder = null;

    // Removing the listeners drops their captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFindView.setOnClickListener(null);
    imgFindView = null;
  }
}
