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
  private View imgBackView;

  private View llClearCacheView;

  private View llUserAgreementView;

  private View llPrivacyAgreementView;

  private View llVersionView;

  private View llAboutUsView;

  private View tvExitView;

  private View llBeTeacherView;

  private View llHelpView;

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
    imgBackView = view;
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
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stPush = Utils.findRequiredViewAsType(source, R.id.st_Push, "field 'stPush'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_User_Agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_User_Agreement, "field 'llUserAgreement'", LinearLayout.class);
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Privacy_Agreement, "field 'llPrivacyAgreement' and method 'onViewClicked'");
    target.llPrivacyAgreement = Utils.castView(view, R.id.ll_Privacy_Agreement, "field 'llPrivacyAgreement'", LinearLayout.class);
    llPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_Version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_About_Us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_About_Us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_Exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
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
    llBeTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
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
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llPrivacyAgreementView.setOnClickListener(null);
    llPrivacyAgreementView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llBeTeacherView.setOnClickListener(null);
    llBeTeacherView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
  }
}
