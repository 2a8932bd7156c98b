/*
 * Connects YChangePasswordActivity's annotated fields and its onViewClicked handler to the views
 * of its layout. The constructor finds each view by id under the source view and casts it to the
 * field's type. For the five clickable ids it also installs a listener that forwards to
 * onViewClicked. unbind reverses this by nulling the activity's fields and detaching those
 * listeners. The click views are kept in fields of their own because unbind still needs them after
 * the activity's fields are cleared.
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

public class YChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the bindings as already
   * cleared.
   */
  private YChangePasswordActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View sendCodeClickView;
  private View passwordVisibleClickView;
  private View password2VisibleClickView;
  private View confirmClickView;
  private View backClickView;

  public YChangePasswordActivity_ViewBinding(YChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public YChangePasswordActivity_ViewBinding(final YChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with this description when the id is absent or the view has
    // another type, rather than leaving the field null.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
    sendCodeClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both eye icons use the same handler as the send button; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.img_Password_Visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
    target.imgPasswordVisible = Utils.castView(view, R.id.img_Password_Visible, "field 'imgPasswordVisible'", ImageView.class);
    passwordVisibleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Password2_Visible, "field 'imgPassword2Visible' and method 'onViewClicked'");
    target.imgPassword2Visible = Utils.castView(view, R.id.img_Password2_Visible, "field 'imgPassword2Visible'", ImageView.class);
    password2VisibleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views receive no click listener and are bound as fields only.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
    target.etEdtPasswordA = Utils.findRequiredViewAsType(source, R.id.et_edtPasswordA, "field 'etEdtPasswordA'", EditText.class);
    target.etEdtPasswordB = Utils.findRequiredViewAsType(source, R.id.et_edtPasswordB, "field 'etEdtPasswordB'", EditText.class);
    // The back icon has no field in the activity; it is bound only to route its click.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YChangePasswordActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendCode = null;
    target.imgPasswordVisible = null;
    target.imgPassword2Visible = null;
    target.tvConfirm = null;
    target.tvTip = null;
    target.etEdtPasswordA = null;
    target.etEdtPasswordB = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    passwordVisibleClickView.setOnClickListener(null);
    passwordVisibleClickView = null;
    password2VisibleClickView.setOnClickListener(null);
    password2VisibleClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
