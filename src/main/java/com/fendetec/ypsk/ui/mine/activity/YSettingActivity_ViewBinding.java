/*
 * Wires YSettingActivity's views to its fields and its single click handler. The two-argument
 * constructor looks up each view by id inside source and stores it into the activity's field. For
 * clickable rows it also attaches a listener that forwards to target.onViewClicked and keeps the
 * view in a view7f... field so unbind can detach that listener later. Binding must happen after
 * the activity's layout is in place, and unbind may run only once; afterwards the activity's view
 * fields are null again.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as cleared so a
   * second unbind throws.
   */
  private YSettingActivity target;

  /**
   * Each of these view fields pairs with one listener set in the constructor and is kept only so
   * unbind can remove that listener.
   */
  private View view7f090100;

  private View view7f090165;

  private View view7f09019c;

  private View view7f090184;

  private View view7f09019d;

  private View view7f090157;

  private View view7f09035d;

  private View view7f0901a3;

  private View view7f0901ae;

  public YSettingActivity_ViewBinding(YSettingActivity target) {
    // Uses the window's decor view as the search root, so call this only after the content view is
    // set; otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YSettingActivity_ViewBinding(final YSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if the id is missing,
    // and castView throws if the view is not an ImageView, so a layout mismatch fails here rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view7f090100 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onViewClicked once. Every clickable view
    // routes to that same method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Switches and text views without a listener are only assigned, so they have no view7f...
    // field and unbind just nulls them.
    target.stNetworkType = Utils.findRequiredViewAsType(source, R.id.st_Network_Type, "field 'stNetworkType'", Switch.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_Cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Clear_Cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_Clear_Cache, "field 'llClearCache'", LinearLayout.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stPush = Utils.findRequiredViewAsType(source, R.id.st_Push, "field 'stPush'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_User_Agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_User_Agreement, "field 'llUserAgreement'", LinearLayout.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Privacy_Agreement, "field 'llPrivacyAgreement' and method 'onViewClicked'");
    target.llPrivacyAgreement = Utils.castView(view, R.id.ll_Privacy_Agreement, "field 'llPrivacyAgreement'", LinearLayout.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_Version, "field 'llVersion'", LinearLayout.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_About_Us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_About_Us, "field 'llAboutUs'", LinearLayout.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_Exit, "field 'tvExit'", TextView.class);
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stForbidMobileTrafficDown = Utils.findRequiredViewAsType(source, R.id.st_Forbid_Mobile_Traffic_Down, "field 'stForbidMobileTrafficDown'", Switch.class);
    // ll_be_teacher and ll_help are bound for clicks only, with no activity field, so unbind
    // clears their listeners but has no target field to null for them.
    view = Utils.findRequiredView(source, R.id.ll_be_teacher, "method 'onViewClicked'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's fields can still be
    // cleared after the binding is marked cleared.
    YSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views; code that touches these fields later sees
    // null.
    target.imgBack = null;
    target.stNetworkType = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.stPush = null;
    target.llUserAgreement = null;
    target.llPrivacyAgreement = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.llAboutUs = null;
    target.tvExit = null;
    target.stForbidMobileTrafficDown = null;

    // Removing each listener drops the anonymous listener that captured target, so the views stop
    // referencing the activity through it.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
