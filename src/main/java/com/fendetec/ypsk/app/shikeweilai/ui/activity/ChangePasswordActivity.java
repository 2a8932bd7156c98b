/*
 * Lets the logged-in user set a new password after verifying an SMS code sent to the stored phone
 * number. initView creates the presenter, giving it this activity as its ChangePasswordView, and
 * builds a masked-phone tip. Every click goes through onViewClicked: sending a code calls the
 * presenter, which reports back through onCodeSent to start the resend countdown. Confirming
 * validates the code and both passwords locally before calling the presenter, and navigateToLogin
 * ends the flow. onDestroy releases the presenter and any running timer, so initView must have run
 * before the activity is destroyed.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.mvp.module.view.ChangePasswordView;
import com.fendetec.ypsk.mvp.module.presenter.ChangePasswordPresenter;
import com.fendetec.ypsk.mvp.module.presenter.ChangePasswordPresenterImpl;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.CommonUtils;
import com.fendetec.ypsk.app.shikeweilai.utils.ToastUtils;
import com.fendetec.ypsk.ui.mine.activity.YLoginActivity;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {
    @BindView(R.id.et_Code)
    EditText etCode;
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;
    @BindView(R.id.img_Password_Visible)
    ImageView imgPasswordVisible;
    @BindView(R.id.img_Password2_Visible)
    ImageView imgPassword2Visible;
    @BindView(R.id.tv_Confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_Tip)
    TextView tvTip;
    @BindView(R.id.et_edtPasswordA)
    EditText etEdtPasswordA;
    @BindView(R.id.et_edtPasswordB)
    EditText etEdtPasswordB;
    /**
     * Null until the first successful send; it is cancelled when replaced and again in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each tap on the matching eye icon flips these flags, and the flag picks the transformation
     * applied next.
     */
    private boolean passwordAVisible;
    private boolean passwordBVisible;
    /**
     * Read once in initView, then reused for both sendCode and changePassword, so the code always
     * goes to the stored number, not to any typed input.
     */
    private String phone;
    private ChangePasswordPresenter presenter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView() {
        this.presenter = new ChangePasswordPresenterImpl(this);
        this.phone = CommonUtils.getString("userPhone");
        // Only the first three and last four characters are shown, e.g. phone "12345678901" gives
        // a tip ending in "123****8901".
        StringBuilder sb = new StringBuilder();
        sb.append("为保账号安全，须短信验证");
        sb.append(this.phone.substring(0, 3));
        sb.append("****");
        // The suffix is the last four characters of the phone.
        sb.append(this.phone.substring(this.phone.length() - 4));
        this.tvTip.setText(sb.toString());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the click handlers through
        // ChangePasswordActivity_ViewBinding, which needs the content view already set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        this.presenter.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCodeSent() {
        startCountDown();
    }

    @OnClick({R.id.img_Back, R.id.tv_Send_Code, R.id.img_Password_Visible, R.id.img_Password2_Visible, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        EditText editText;
        TransformationMethod transformationMethod;
        // Each id matches at most one branch, and ids not listed in @OnClick never reach here.
        int id = view.getId();
        if (id != R.id.img_Back) {
            if (id != R.id.tv_Confirm) {
                if (id != R.id.img_Password2_Visible) {
                    if (id != R.id.img_Password_Visible) {
                        if (id == R.id.tv_Send_Code) {
                            // "forget" is passed as the purpose of the code; the countdown starts
                            // only when the presenter calls onCodeSent.
                            this.presenter.sendCode(this.phone, "forget", this);
                        }
                    } else {
                        // If the password is shown, it is masked again with
                        // PasswordTransformationMethod; if hidden, HideReturnsTransformationMethod
                        // shows it as plain text.
                        if (this.passwordAVisible) {
                            this.passwordAVisible = false;
                            editText = this.etEdtPasswordA;
                            transformationMethod = PasswordTransformationMethod.getInstance();
                        } else {
                            this.passwordAVisible = true;
                            editText = this.etEdtPasswordA;
                            transformationMethod = HideReturnsTransformationMethod.getInstance();
                        }
                        editText.setTransformationMethod(transformationMethod);
                        editText = this.etEdtPasswordA;
                        // Puts the cursor after the last character once the transformation has
                        // changed, so typing continues at the end.
                        editText.setSelection(editText.getText().length());
                    }
                } else {
                    if (this.passwordBVisible) {
                        this.passwordBVisible = false;
                        editText = this.etEdtPasswordB;
                        transformationMethod = PasswordTransformationMethod.getInstance();
                    } else {
                        this.passwordBVisible = true;
                        editText = this.etEdtPasswordB;
                        transformationMethod = HideReturnsTransformationMethod.getInstance();
                    }
                    editText.setTransformationMethod(transformationMethod);
                    editText = this.etEdtPasswordB;
                    editText.setSelection(editText.getText().length());
                }
            } else if (!TextUtils.isEmpty(this.etCode.getText().toString()) && this.etCode.getText().length() >= 6) {
                if (this.etEdtPasswordA.getText().length() < 6) {
                    ToastUtils.show("请输入不少于6位数的新密码");
                } else if (!CommonUtils.isValidPassword(this.etEdtPasswordA.getText().toString())) {
                    ToastUtils.show("输入的新密码至少要包含数字、字母、特殊字符其中2种");
                } else if (this.etEdtPasswordB.getText().length() < 6) {
                    ToastUtils.show("请输入不少于6位数的确认新密码");
                } else if (!CommonUtils.isValidPassword(this.etEdtPasswordB.getText().toString())) {
                    ToastUtils.show("输入的确认新密码至少要包含数字、字母、特殊字符其中2种");
                } else if (this.etEdtPasswordA.getText().toString().equals(this.etEdtPasswordB.getText().toString())) {
                    // Both passwords are passed even though they are equal at this point.
                    this.presenter.changePassword(this.phone, this.etCode.getText().toString(), this.etEdtPasswordA.getText().toString(), this.etEdtPasswordB.getText().toString(), this);
                } else {
                    ToastUtils.show("两次输入的密码不一致");
                }
            } else {
                ToastUtils.show("请输入6位数的验证码");
            }
        } else {
            finish();
        }
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, YLoginActivity.class);
        // An existing login screen is reused and the screens above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void startCountDown() {
        // 60-second countdown ticking once per second; a new timer replaces the field on each
        // successful send, after the earlier one is cancelled.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // The timer receives this activity and runs for 60000 ms, ticking every 1000 ms.
        this.countDownTimer = new SendCodeCountDownTimer(this, 60000L, 1000L);
        this.countDownTimer.start();
    }
}
