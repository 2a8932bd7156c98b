/*
 * Connects the verification-code login layout's views to fields of a YLoGoLoginVeriCodeActivity
 * and forwards clicks to it. Seven views are stored as fields and seven views get debouncing click
 * listeners. Three views are both a field and a click target, and four are click targets only. Six
 * click targets route to onViewClicked and the agreement checkbox to onClick. unbind reverses both
 * the fields and the listeners, and may run only once.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YLoGoLoginVeriCodeActivity_ViewBinding implements Unbinder {
  private YLoGoLoginVeriCodeActivity target;

  /**
   * Each *ClickView field exists only so unbind can clear its listener; four of them (user
   * agreement, privacy agreement, password login, WeChat) have no matching activity field.
   */
  private View getCodeClickView;

  private View backClickView;

  private View agreementClickView;

  private View userAgreementClickView;

  private View privacyAgreementClickView;

  private View passwordLoginClickView;

  private View weChatClickView;

  public YLoGoLoginVeriCodeActivity_ViewBinding(YLoGoLoginVeriCodeActivity target) {
    // The decor view as root lets lookups reach every ID in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public YLoGoLoginVeriCodeActivity_ViewBinding(final YLoGoLoginVeriCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it throws if the ID is absent or the
    // view is of another type.
    target.txtTologin = Utils.findRequiredViewAsType(source, R.id.txt_tologin, "field 'txtTologin'", TextView.class);
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    // Views that are both a field and a click target are found once, cast into the field, then
    // given the listener, so one instance serves both roles.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtButton = Utils.findRequiredViewAsType(source, R.id.txt_button, "field 'txtButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox click goes to onClick, not onViewClicked; the box still toggles, because
    // CompoundButton toggles its checked state before the click listener runs.
    view = Utils.findRequiredView(source, R.id.cb_login_check_agreement, "field 'cbAgreement' and method 'onClick'");
    target.cbAgreement = Utils.castView(view, R.id.cb_login_check_agreement, "field 'cbAgreement'", CheckBox.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The description names only the method because no field is stored; a missing ID still throws
    // here.
    view = Utils.findRequiredView(source, R.id.tv_UserAgreement, "method 'onViewClicked'");
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PrivacyAgreement, "method 'onViewClicked'");
    privacyAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Password_login, "method 'onViewClicked'");
    passwordLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_WeChat, "method 'onViewClicked'");
    weChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YLoGoLoginVeriCodeActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.txtTologin = null;
    target.edtUser = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.txtButton = null;
    target.iv_back = null;
    target.cbAgreement = null;

    // Clearing each listener stops the views from holding the activity through the captured
    // target.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyAgreementClickView.setOnClickListener(null);
    privacyAgreementClickView = null;
    passwordLoginClickView.setOnClickListener(null);
    passwordLoginClickView = null;
    weChatClickView.setOnClickListener(null);
    weChatClickView = null;
  }
}
