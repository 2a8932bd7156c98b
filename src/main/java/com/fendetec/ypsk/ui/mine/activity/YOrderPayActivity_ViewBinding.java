/*
 * Connects YOrderPayActivity's annotated fields to views found under a root view, and routes seven
 * clickable views to its onViewClicked. The constructor looks up each id and fails if a required
 * view is missing or has the wrong type. It keeps each clickable view so unbind can remove its
 * listener. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YOrderPayActivity_ViewBinding implements Unbinder {
  private YOrderPayActivity target;

  private View txtTopayView;

  private View llAddressView;

  private View tvAddNewAddressView;

  private View imgBackView;

  private View llAliPayView;

  private View llWxPayView;

  private View llUnionPayView;

  public YOrderPayActivity_ViewBinding(YOrderPayActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public YOrderPayActivity_ViewBinding(final YOrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'imgAlipay'", ImageView.class);
    target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'imgWxpay'", ImageView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    // Each clickable view is found once, cast into its field where one exists, kept privately for
    // unbind, and wired to onViewClicked through DebouncingOnClickListener, which drops rapid
    // repeated clicks.
    view = Utils.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'onViewClicked'");
    target.txtTopay = Utils.castView(view, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    txtTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
    target.imgUnionPay = Utils.findRequiredViewAsType(source, R.id.img_UnionPay, "field 'imgUnionPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddAddress'", TextView.class);
    tvAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangAddress = Utils.findRequiredViewAsType(source, R.id.tv_Change_Address, "field 'tvChangAddress'", TextView.class);
    // img_Back, ll_aliPay, ll_WxPay and ll_UnionPay have no field in the activity, so only their
    // listener is set, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "method 'onViewClicked'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_WxPay, "method 'onViewClicked'");
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UnionPay, "method 'onViewClicked'");
    llUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YOrderPayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field in the activity, so later access finds null rather than a detached
    // view.
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.imgAlipay = null;
    target.imgWxpay = null;
    target.txtTotalPrice = null;
    target.txtTopay = null;
    target.llAddress = null;
    target.rvGoods = null;
    target.imgUnionPay = null;
    target.tvAddAddress = null;
    target.tvChangAddress = null;

    // Removes each click listener so the views stop referring back to the activity through target.
    txtTopayView.setOnClickListener(null);
    txtTopayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvAddNewAddressView.setOnClickListener(null);
    tvAddNewAddressView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llUnionPayView.setOnClickListener(null);
    llUnionPayView = null;
  }
}
