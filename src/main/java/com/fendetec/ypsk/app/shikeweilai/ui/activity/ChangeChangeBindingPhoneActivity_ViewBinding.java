/*
 * Finds the views of the phone-change screen inside a root view and fills the activity's fields
 * with them. The back, send-code and confirm views forward their clicks to onViewClicked. The two
 * input fields and the current-number label are bound without listeners. unbind clears the fields
 * and detaches the three listeners. Because every lookup is required, a layout without one of
 * these ids fails at construction.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class ChangeChangeBindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ChangeChangeBindingPhoneActivity target;

  private View imgBackView;

  private View tvSendCodeView;

  private View tvAffirmView;

  public ChangeChangeBindingPhoneActivity_ViewBinding(ChangeChangeBindingPhoneActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeChangeBindingPhoneActivity_ViewBinding(final ChangeChangeBindingPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener lets only one tap through until the main thread has handled it, which
    // stops a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields are only read by the activity, so they get no listener and no stored view
    // reference.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_Affirm, "field 'tvAffirm'", TextView.class);
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label for the current number is bound last, after all clickable views.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_User_Phone, "field 'tvUserPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeChangeBindingPhoneActivity target = this.target;
    // Blocks a second unbind, which would otherwise dereference view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.etPhone = null;
    target.tvAffirm = null;
    target.tvUserPhone = null;

    // Detaches each listener so the retained views no longer reference this binding or the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
