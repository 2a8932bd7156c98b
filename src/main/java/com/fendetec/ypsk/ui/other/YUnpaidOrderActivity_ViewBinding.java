/*
 * Wires YUnpaidOrderActivity to its layout. Each clickable view is found by id, stored in
 * clickViews at the index of its id and given a listener that calls onViewClicked; then the eight
 * display fields are found and cast. unbind undoes this once, clearing the fields and the
 * listeners, and a second call throws.
 */
package com.fendetec.ypsk.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * Binds the order views of YUnpaidOrderActivity and wires back, pay and cancel to onViewClicked.
 */
public class YUnpaidOrderActivity_ViewBinding implements Unbinder {
  /**
   * Index i here pairs with clickViews[i]. A new clickable id needs an entry here and a case in
   * onViewClicked.
   */
  private static final int[] CLICK_IDS = {R.id.img_Back, R.id.tv_Pay_Order, R.id.tv_Cancel_Order};

  private YUnpaidOrderActivity target;

  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public YUnpaidOrderActivity_ViewBinding(YUnpaidOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YUnpaidOrderActivity_ViewBinding(final YUnpaidOrderActivity target, View source) {
    this.target = target;

    for (int i = 0; i < CLICK_IDS.length; i++) {
      // A required lookup: a layout without one of these ids fails at bind time instead of leaving
      // a view with no listener.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // Debounced, so rapid repeated taps are not all delivered to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_Place_Order, "field 'tvPlaceOrder'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YUnpaidOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above makes any later call fail.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvPlaceOrder = null;
    target.tvPrice = null;
    target.tvFavourablePrice = null;
    target.rvGoods = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
