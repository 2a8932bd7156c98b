/*
 * Runs the reset-password screen. The user requests an SMS code for a phone number, enters the
 * code and a new password twice, and submits through the presenter created in initView.
 * onViewClicked routes clicks by view id. The eye icons switch each password field between masked
 * and plain text and swap the icon image to match. Through the listener interface, a successful
 * code request starts a 60-second countdown on the get-code button. onVerifyPhone stores a token
 * that is sent with the reset request, and a successful reset opens the code-login screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IResetPasswordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IResetPasswordActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.ResetPasswordActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/**
 * Implements the reset-password callback interface so the presenter can report results to this
 * screen.
 */
public class YResetPasswordActivity extends BaseActivity implements IResetPasswordActivityDataCallBackListener {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rll_phone)
    LinearLayout rllPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.rll_sms)
    LinearLayout rllSms;
    @BindView(R.id.edt_password_a)
    EditText edtPasswordA;
    @BindView(R.id.rll_password_a)
    LinearLayout rllPasswordA;
    @BindView(R.id.edt_password_b)
    EditText edtPasswordB;
    /**
     * These icons sit next to the two password fields, and their images show whether each field is
     * masked.
     */
    @BindView(R.id.img_Set_IsVisible)
    ImageView ivSetPwd;
    @BindView(R.id.img_Affirm_IsVisible)
    ImageView ivConfirmPwd;
    @BindView(R.id.txt_button)
    TextView txtButton;

    private IResetPasswordActivityV2P mV2P;
    private boolean setPasswordIsVisible;
    private boolean AffirmPasswordIsVisible;
    private CountDownTimer mDownTimer;
    /**
     * Filled by onVerifyPhone and passed to onForgetPassword on submit. It is null until that
     * callback has run.
     */
    private String verify_token;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_reset_password;
    }

    @Override
    public void onImgCodeUrl(String string) {

    }

    @Override
    public void onVerifyImgCode(boolean state) {

    }

    @Override
    public void initView() {
        // The presenter must exist before any click or onDestroy, because both use it without a
        // null check.
        mV2P = new ResetPasswordActivityPresenter(this);
    }

    @Override
    public void onDataCallBack() {

    }

    /**
     * The countdown begins only when the code request reports success.
     */
    @Override
    public void onCodeDataCallBack(boolean isSuccess) {
        if (isSuccess) {
            countDown();
        }
    }

    /**
     * Keeps the latest token and replaces any earlier one.
     */
    @Override
    public void onVerifyPhone(String verify_token) {
        this.verify_token = verify_token;
    }

    @Override
    public void onForgetPassword(boolean isSuccess) {
        // On success it opens YLoginPasswordCodeActivity, reusing an existing instance and
        // clearing the activities above it, then closes this screen. On failure the form is left
        // as it is.
        if (isSuccess) {
            Intent intentForget = new Intent(this, YLoginPasswordCodeActivity.class);
            intentForget.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentForget.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentForget);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views go away, then calls the presenter's onDestroy.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mV2P.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Set_IsVisible, R.id.img_Back, R.id.txt_get_code, R.id.txt_button, R.id.img_Affirm_IsVisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Set_IsVisible://显示设置密码
                if (setPasswordIsVisible) {
                    setPasswordIsVisible = false;
                    // The icon and the transformation method change together, so the eye image
                    // always matches whether the text is visible.
                    ivSetPwd.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_close_eyes));
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    setPasswordIsVisible = true;
                    ivSetPwd.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_password_open_eyes));
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the toggle.
                edtPasswordA.setSelection(edtPasswordA.getText().length());
                break;
            case R.id.img_Affirm_IsVisible://确认密码
                if (AffirmPasswordIsVisible) {
                    AffirmPasswordIsVisible = false;
                    ivConfirmPwd.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_close_eyes));
                    edtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    AffirmPasswordIsVisible = true;
                    ivConfirmPwd.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_password_open_eyes));
                    edtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                edtPasswordB.setSelection(edtPasswordB.getText().length());
                break;
            case R.id.img_Back://返回
                finish();
                break;
            case R.id.txt_get_code://验证码
                if (Tools.isPhone(edtPhone.getText().toString())) {
                    // This is the same flow as registration, but it calls onSendCode with the
                    // purpose string "forget".
                    mV2P.onSendCode(edtPhone.getText().toString(), "forget", this);
                } else {
                    ShowToast.show("请输入正确的手机号码");
                }
                break;
            case R.id.txt_button://重置密码
                // Unlike registration, the checks form one if/else chain, and Tools.checkPassword
                // is not applied to the passwords. Only the first failed rule shows a toast.
                if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                } else if (edtSms.getText().length() < 6) {
                    ShowToast.show("请输入6位数验证码");
                } else if (TextUtils.isEmpty(edtPasswordA.getText().toString()) || edtPasswordA.getText().length() < 6) {
                    ShowToast.show("请设置不少于6位数的登录密码");
                } else if (TextUtils.isEmpty(edtPasswordB.getText().toString()) || edtPasswordB.getText().length() < 6) {
                    ShowToast.show("请设置不少于6位数的确认登录密码");
                } else if (!edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                    ShowToast.show("两次输入密码不一致");
                } else {
                    // The code stays a string. Both password entries are sent along with
                    // verify_token.
                    mV2P.onForgetPassword(edtPhone.getText().toString(),
                            edtSms.getText().toString(),
                            edtPasswordA.getText().toString(),
                            edtPasswordB.getText().toString(),
                            verify_token,
                            this);
                }
                break;
        }
    }

    public void countDown() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // The countdown runs 60000 ms and ticks each 1000 ms. Any earlier countdown has just been
        // cancelled so the two do not overlap.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding to whole seconds means that with 1020 ms left the label reads 1s, and
                // with 480 ms left it would read 0s.
                long seconds = Math.round(millisUntilFinished / 1000.0);
                txtGetCode.setText(seconds + "s");
                // Re-disabling on every tick keeps the button locked until onFinish.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(YResetPasswordActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                // When the minute ends, the text, the enabled state and the style are restored so
                // that a new code can be requested.
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(YResetPasswordActivity.this, R.drawable.button_circle20dp_style));
            }
        };
        mDownTimer.start();
    }


}
