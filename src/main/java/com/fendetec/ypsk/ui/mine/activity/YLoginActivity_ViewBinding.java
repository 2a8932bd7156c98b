/*
 * Connects YLoginActivity to its layout. The constructor looks up each view by id, assigns it to
 * the activity's fields and attaches click listeners that all route to onViewClicked, keeping the
 * clickable views in its own fields. unbind reverses this: it nulls the activity fields, removes
 * every listener and forgets the views, and a second call throws. Construction needs the
 * activity's layout in place, since every lookup goes through the window's decor view.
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

public class YLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private YLoginActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after nulling the activity
   * fields. The agreement, sign-in and icon views have no activity field at all.
   */
  private View viewTxtTologin;

  private View viewTxtQuick;

  private View viewTxtGetCode;

  private View viewTxtForget;

  private View viewTvUserAgreement;

  private View viewTvPrivacyAgreement;

  private View viewTvSignIn;

  private View viewImgWeChat;

  private View viewImgQq;

  private View viewImgClose;

  public YLoginActivity_ViewBinding(YLoginActivity target) {
    // ButterKnife.bind(this) in YLoginActivity.onCreate reaches this form, which searches the
    // whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YLoginActivity_ViewBinding(final YLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the id is missing from the layout.
    // castView then checks that the view is a TextView before the assignment.
    view = Utils.findRequiredView(source, R.id.txt_tologin, "field 'txtTologin' and method 'onViewClicked'");
    target.txtTologin = Utils.castView(view, R.id.txt_tologin, "field 'txtTologin'", TextView.class);
    viewTxtTologin = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quick, "field 'txtQuick' and method 'onViewClicked'");
    target.txtQuick = Utils.castView(view, R.id.txt_quick, "field 'txtQuick'", TextView.class);
    viewTxtQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input fields and the submit button get no listener here, because the activity attaches
    // the submit listener itself in initView.
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtButton = Utils.findRequiredViewAsType(source, R.id.txt_button, "field 'txtButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'onViewClicked'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    viewTxtForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_Password, "field 'llPassword'", LinearLayout.class);
    target.llCodeLog = Utils.findRequiredViewAsType(source, R.id.ll_Code_Log, "field 'llCodeLog'", LinearLayout.class);
    target.llLoginRoot = Utils.findRequiredViewAsType(source, R.id.ll_Login_Root, "field 'llLoginRoot'", LinearLayout.class);
    // Bound only for clicks; these ids must still exist in the layout or construction throws.
    view = Utils.findRequiredView(source, R.id.tv_UserAgreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PrivacyAgreement, "method 'onViewClicked'");
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sign_In, "method 'onViewClicked'");
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_WeChat, "method 'onViewClicked'");
    viewImgWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Qq, "method 'onViewClicked'");
    viewImgQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Close, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YLoginActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding stops holding the activity even if a later step
    // fails.
    this.target = null;

    // After these assignments any code in the activity that still uses these view fields gets
    // null.
    target.txtTologin = null;
    target.txtQuick = null;
    target.edtUser = null;
    target.edtPassword = null;
    target.edtPhone = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.txtButton = null;
    target.txtForget = null;
    target.llPassword = null;
    target.llCodeLog = null;
    target.llLoginRoot = null;

    // Each listener captured target, so removing it stops the views from keeping the activity
    // reachable after unbinding.
    viewTxtTologin.setOnClickListener(null);
    viewTxtTologin = null;
    viewTxtQuick.setOnClickListener(null);
    viewTxtQuick = null;
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewTxtForget.setOnClickListener(null);
    viewTxtForget = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewImgWeChat.setOnClickListener(null);
    viewImgWeChat = null;
    viewImgQq.setOnClickListener(null);
    viewImgQq = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
