/*
 * Connects the reset-password screen's views to the activity's fields and sends clicks from five
 * views to the activity's onViewClicked, and later removes those connections. The constructor
 * looks up each view by id under the source view and stores it in the activity. The clickable ones
 * are also kept in private fields so that unbind can detach their listeners. Call unbind once,
 * after construction; a second call throws.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared and makes any later
   * unbind call throw.
   */
  private YResetPasswordActivity target;

  /**
   * These five fields exist only so unbind can remove the click listeners; img_Back has no
   * activity field, so viewImgBack is its only handle.
   */
  private View viewTxtGetCode;

  private View viewTxtButton;

  private View viewIvSetPwd;

  private View viewIvConfirmPwd;

  private View viewImgBack;

  /**
   * Searches the window's decor view, so this only works once the activity's content view is in
   * place; otherwise every required lookup fails.
   */
  public YResetPasswordActivity_ViewBinding(YResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YResetPasswordActivity_ViewBinding(final YResetPasswordActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so the same reference both gets cast into the
    // field and receives the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text only names the field in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rllPhone = Utils.findRequiredViewAsType(source, R.id.rll_phone, "field 'rllPhone'", LinearLayout.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being let
    // through, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onViewClicked, and the activity tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.rllSms = Utils.findRequiredViewAsType(source, R.id.rll_sms, "field 'rllSms'", LinearLayout.class);
    target.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
    target.rllPasswordA = Utils.findRequiredViewAsType(source, R.id.rll_password_a, "field 'rllPasswordA'", LinearLayout.class);
    target.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
    target.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
    viewTxtButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "field 'ivSetPwd' and method 'onViewClicked'");
    target.ivSetPwd = Utils.castView(view, R.id.img_Set_IsVisible, "field 'ivSetPwd'", ImageView.class);
    viewIvSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Affirm_IsVisible, "field 'ivConfirmPwd' and method 'onViewClicked'");
    target.ivConfirmPwd = Utils.castView(view, R.id.img_Affirm_IsVisible, "field 'ivConfirmPwd'", ImageView.class);
    viewIvConfirmPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image gets a listener but is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated unbind hits the guard above instead of
    // failing on null views.
    this.target = null;

    target.edtPhone = null;
    target.rllPhone = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.rllSms = null;
    target.edtPasswordA = null;
    target.rllPasswordA = null;
    target.edtPasswordB = null;
    target.txtButton = null;
    target.ivSetPwd = null;
    target.ivConfirmPwd = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views
    // stop pointing back at the activity.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewTxtButton.setOnClickListener(null);
    viewTxtButton = null;
    viewIvSetPwd.setOnClickListener(null);
    viewIvSetPwd = null;
    viewIvConfirmPwd.setOnClickListener(null);
    viewIvConfirmPwd = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
