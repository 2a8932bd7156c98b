/*
 * Binds YAccountSafeActivity's three tappable views to its single onViewClicked(View) handler and
 * passes the clicked view along, so the activity can switch on its id. Each view is kept in a
 * field so that unbind can detach its listener.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YAccountSafeActivity_ViewBinding implements Unbinder {
  private YAccountSafeActivity target;

  private View llDeleteUserView;

  private View llChangePasswordView;

  private View imgBackView;

  @UiThread
  public YAccountSafeActivity_ViewBinding(YAccountSafeActivity target) {
    // The window's decor view is the search root, so all three ids must exist in the activity's
    // content; findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YAccountSafeActivity_ViewBinding(final YAccountSafeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_delete_user, "method 'onViewClicked'");
    llDeleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Change_Password, "method 'onViewClicked'");
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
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
    // target is nulled before the listeners are cleared, so a second unbind throws rather than
    // dereferencing the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llDeleteUserView.setOnClickListener(null);
    llDeleteUserView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
