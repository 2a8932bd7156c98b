/*
 * Connects YAddressActivity to its layout: it fills recycleView with the RecyclerView found by id
 * and routes taps on the back image and the add row to onViewClicked(View). unbind reverses both,
 * clearing the activity's field and each listener.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YAddressActivity_ViewBinding implements Unbinder {
  private YAddressActivity target;

  private View imgBackView;

  private View llAddView;

  @UiThread
  public YAddressActivity_ViewBinding(YAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YAddressActivity_ViewBinding(final YAddressActivity target, View source) {
    this.target = target;

    View view;
    // Checked against RecyclerView, so a view of another type under recycle_view fails here
    // instead of later in initRecycleView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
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
    // Copied to a local before the field is nulled, because the activity's recycleView still has
    // to be cleared after this.target is gone.
    YAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
