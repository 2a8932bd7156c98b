/*
 * Wires YOrderDetailsActivity's order views from a root view onto its fields and sends clicks on
 * the back image, the delete label and the logistics label to the same onViewClicked(View),
 * passing the clicked view so the activity can switch on its id. unbind clears every field,
 * detaches the three listeners and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YOrderDetailsActivity_ViewBinding implements Unbinder {
  private YOrderDetailsActivity target;

  private View imgBackView;

  private View tvDeleteOrderView;

  private View tvLogisticsView;

  public YOrderDetailsActivity_ViewBinding(YOrderDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public YOrderDetailsActivity_ViewBinding(final YOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to its field type, kept in its own view field
    // for unbind and given a listener; a missing id or a wrong type throws with the quoted field
    // name.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Type, "field 'tvPayType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_Place_Order, "field 'tvPlaceOrder'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Time, "field 'tvPayTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Delete_Order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_Delete_Order, "field 'tvDeleteOrder'", TextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_Logistics, "field 'tvLogistics'", TextView.class);
    tvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YOrderDetailsActivity target = this.target;
    // Fails on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected once the binding is released.
    target.imgBack = null;
    target.tvPayType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvPlaceOrder = null;
    target.tvPayTime = null;
    target.tvPrice = null;
    target.tvFavourablePrice = null;
    target.tvDeleteOrder = null;
    target.tvLogistics = null;
    target.rvGoods = null;

    // Removing the listeners drops the references that the views hold, through the anonymous
    // listener classes, to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    tvLogisticsView.setOnClickListener(null);
    tvLogisticsView = null;
  }
}
