/*
 * Connects YAboutUsActivity's back image to its onViewClicked handler and removes that connection
 * on unbind. The one-argument constructor searches the window's decor view for img_Back. unbind
 * clears the listener and refuses a second call.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YAboutUsActivity_ViewBinding implements Unbinder {
  private YAboutUsActivity target;

  private View imgBackView;

  @UiThread
  public YAboutUsActivity_ViewBinding(YAboutUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YAboutUsActivity_ViewBinding(final YAboutUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a repeat unbind throws here instead of touching the
    // already-cleared imgBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
