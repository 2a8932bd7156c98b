/*
 * Finds the back image and the confirm button of YDeleteUserActivity and routes their clicks,
 * debounced, to onViewClicked; it binds no fields. unbind removes both listeners and may run only
 * once.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * Wires the back image and the deletion button of YDeleteUserActivity to onViewClicked.
 */
public class YDeleteUserActivity_ViewBinding implements Unbinder {
  private YDeleteUserActivity target;

  private View imgBackView;

  private View tvConfirmView;

  @UiThread
  public YDeleteUserActivity_ViewBinding(YDeleteUserActivity target) {
    // Searches the whole window, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDeleteUserActivity_ViewBinding(final YDeleteUserActivity target, View source) {
    this.target = target;

    // Throws when R.id.img_Back is missing from the layout, naming onViewClicked as the method
    // that needed it.
    imgBackView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvConfirmView = Utils.findRequiredView(source, R.id.tv_Confirm, "method 'onViewClicked'");
    // Debounced like the back image, so a quick double tap opens the confirmation dialog only
    // once.
    tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the listeners are removed, so a second unbind finds null and throws above.
    target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
