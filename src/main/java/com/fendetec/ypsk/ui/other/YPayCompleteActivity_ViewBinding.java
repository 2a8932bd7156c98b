/*
 * Connects YPayCompleteActivity's six view fields to views under a root view and sends clicks on
 * the home page and personal center texts to onViewClicked. unbind nulls every field and removes
 * both click listeners. Each binding can be unbound only once.
 */
package com.fendetec.ypsk.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YPayCompleteActivity_ViewBinding implements Unbinder {
  private YPayCompleteActivity target;

  private View tvHomePageView;

  private View tvPersonalCenterView;

  @UiThread
  public YPayCompleteActivity_ViewBinding(YPayCompleteActivity target) {
    // The decor view is used as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YPayCompleteActivity_ViewBinding(final YPayCompleteActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar and the two label views are bound by type only, with no click handling. The
    // toolbar back view gets no listener even though the activity hides it.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_OrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
    // The text in this call appears in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_HomePage, "field 'tvHomePage' and method 'onViewClicked'");
    target.tvHomePage = Utils.castView(view, R.id.tv_HomePage, "field 'tvHomePage'", TextView.class);
    // The raw view is held here because unbind clears target.tvHomePage before it removes the
    // listener.
    tvHomePageView = view;
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // JumpRoute does not post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PersonalCenter, "field 'tvPersonalCenter' and method 'onViewClicked'");
    target.tvPersonalCenter = Utils.castView(view, R.id.tv_PersonalCenter, "field 'tvPersonalCenter'", TextView.class);
    tvPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YPayCompleteActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvOrderNumber = null;
    target.tvMoney = null;
    target.tvHomePage = null;
    target.tvPersonalCenter = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    tvHomePageView.setOnClickListener(null);
    tvHomePageView = null;
    tvPersonalCenterView.setOnClickListener(null);
    tvPersonalCenterView = null;
  }
}
