/*
 * Connects YRegisteredAccountActivity to its layout. The constructor finds each bound view by id
 * and writes it into the activity's fields. For six clickable views it also attaches a debouncing
 * listener that forwards to onViewClicked. The clickable views are kept here so that unbind can
 * later detach their listeners, clear the activity's fields and mark the binding as used up.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YRegisteredAccountActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is how a second unbind call is detected.
   */
  private YRegisteredAccountActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View txtGetCodeView;
  private View imgBackView;
  private View tvAgreementView;
  private View tvAffirmView;
  private View imgSetIsVisibleView;
  private View imgAffirmIsVisibleView;

  public YRegisteredAccountActivity_ViewBinding(YRegisteredAccountActivity target) {
    // When only the activity is given, views are looked up under the window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public YRegisteredAccountActivity_ViewBinding(final YRegisteredAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with the id, or if the view is not of the given class. The
    // string names the field in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rllPhone = Utils.findRequiredViewAsType(source, R.id.rll_phone, "field 'rllPhone'", LinearLayout.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    // txt_get_code is both a field and clickable, so it is found once, then cast. The message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rllSms = Utils.findRequiredViewAsType(source, R.id.rll_sms, "field 'rllSms'", LinearLayout.class);
    target.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
    target.rllPasswordA = Utils.findRequiredViewAsType(source, R.id.rll_password_a, "field 'rllPasswordA'", LinearLayout.class);
    target.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
    target.rllPasswordB = Utils.findRequiredViewAsType(source, R.id.rll_password_b, "field 'rllPasswordB'", LinearLayout.class);
    // The remaining clickable ids have no field in the activity, so only the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Affirm, "method 'onViewClicked'");
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
    imgSetIsVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Affirm_IsVisible, "method 'onViewClicked'");
    imgAffirmIsVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YRegisteredAccountActivity target = this.target;
    // Calling unbind a second time throws rather than running on bindings that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.edtPhone = null;
    target.rllPhone = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.rllSms = null;
    target.edtPasswordA = null;
    target.rllPasswordA = null;
    target.edtPasswordB = null;
    target.rllPasswordB = null;

    // Each listener is detached before its reference is dropped, so the view no longer points back
    // to the activity through it.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    imgSetIsVisibleView.setOnClickListener(null);
    imgSetIsVisibleView = null;
    imgAffirmIsVisibleView.setOnClickListener(null);
    imgAffirmIsVisibleView = null;
  }
}
