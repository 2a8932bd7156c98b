/*
 * Lets the user set a new password after proving ownership of the phone number stored under
 * "userPhone" with an SMS code. Every click goes to onViewClicked, which either asks the presenter
 * to send a code or checks the form locally and submits only when every check passes. The
 * presenter answers through the listener callbacks: they start the resend countdown, close the
 * screen on success, or send the user to the login screen. The activity owns the presenter and the
 * countdown timer and releases both in onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IChangePasswordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ChangePasswordActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IChangePasswordActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.YLoginActivity;

//修改密码
public class YChangePasswordActivity extends BaseActivity implements IChangePasswordActivityDataCallBackListener {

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
     * Built in initView with this activity as its listener; every request leaves through it and
     * every result returns through the callbacks below.
     */
    private IChangePasswordActivityV2P mV2P;
    /**
     * Read once in initView, then reused unchanged for both the code request and the final submit.
     */
    private String mPhone;
    /**
     * Stays null until the first successful code request, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer mDownTimer;
    /**
     * Starts false to match the masked field; each tap on its eye icon flips it.
     */
    private boolean AffirmPasswordIsVisible;
    private boolean setPasswordIsVisible;

    @Override
    public void initView() {
        mV2P = new ChangePasswordActivityPresenter(this);
        mPhone = Tools.SPUtilsGet("userPhone");
        // Keeps the first three and last four characters and masks the middle, so an 11-digit
        // number shows digits 1 to 3, then four asterisks, then digits 8 to 11.
        tvTip.setText("为保账号安全，须短信验证" + mPhone.substring(0, 3) + "****" + mPhone.substring(mPhone.length() - 4));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSendCodeDataCallBack() {
     // The countdown starts only when the presenter reports the code was sent, so a failed request
     // leaves the send button usable.
     countDown();
    }

    @Override
    public void onForgetPassword() {
        Intent intent = new Intent(YChangePasswordActivity.this, YLoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes any activities stacked above an existing login screen
        // and reuses that instance instead of creating another; finish then drops this screen as
        // well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDataCallBack() {
        // The success toast and finish happen only after the presenter confirms the change, never
        // straight after the submit tap.
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that its pending ticks cannot keep writing to the views of a
        // destroyed activity.
        mV2P.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @OnClick({R.id.img_Back, R.id.tv_Send_Code, R.id.img_Password_Visible, R.id.img_Password2_Visible, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Send_Code:
                // Each tick of the countdown disables this button, so a new request cannot be made
                // until onFinish re-enables it.
                mV2P.sendCodeData(mPhone, "forget", this);
                break;
            case R.id.img_Password_Visible:
                // Showing the text means swapping to HideReturnsTransformationMethod; hiding it
                // means swapping back to PasswordTransformationMethod.
                if (setPasswordIsVisible) {
                    setPasswordIsVisible = false;
                    etEdtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    setPasswordIsVisible = true;
                    etEdtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation swap, so
                // typing continues where the user stopped.
                etEdtPasswordA.setSelection(etEdtPasswordA.getText().length());
                break;
            case R.id.img_Password2_Visible:
                if (AffirmPasswordIsVisible) {
                    AffirmPasswordIsVisible = false;
                    etEdtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    AffirmPasswordIsVisible = true;
                    etEdtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etEdtPasswordB.setSelection(etEdtPasswordB.getText().length());
                break;
            case R.id.tv_Confirm:
                // The checks run in order and stop at the first failure. A code shorter than six
                // characters, such as "12345", stops here; a longer code passes this check.
                if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().length() < 6) {
                    ShowToast.show("请输入6位数的验证码");
                } else if (etEdtPasswordA.getText().length() < 6) {
                    ShowToast.show("请输入不少于6位数的新密码");
                } else if (!Tools.checkPassword(etEdtPasswordA.getText().toString())) {
                    ShowToast.show("输入的新密码至少要包含数字、字母、特殊字符其中2种");
                } else if (etEdtPasswordB.getText().length() < 6) {
                    ShowToast.show("请输入不少于6位数的确认新密码");
                } else if (!Tools.checkPassword(etEdtPasswordB.getText().toString())) {
                    ShowToast.show("输入的确认新密码至少要包含数字、字母、特殊字符其中2种");
                } else if (!etEdtPasswordA.getText().toString().equals(etEdtPasswordB.getText().toString())) {
                    ShowToast.show("两次输入的密码不一致");
                } else {
                    // Both password fields are sent, even though the check above has already made
                    // them equal.
                    mV2P.onRequestData(mPhone, etCode.getText().toString(), etEdtPasswordA.getText().toString(), etEdtPasswordB.getText().toString(), this);
                }
                break;
        }
    }

    public void countDown() {
        // Counts down 60 seconds and ticks once per second.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Rounds instead of truncating because the remaining time arrives slightly under
                // whole seconds. For example, 59980 ms shows "60s", where integer division would
                // show "59s".
                long downtime = Math.round(l / 1000.0);
                tvSendCode.setText(downtime + "s");
                tvSendCode.setEnabled(false);
                tvSendCode.setBackground(ContextCompat.getDrawable(YChangePasswordActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                // Restores the original label, click state and enabled background so that another
                // code can be requested.
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setBackground(ContextCompat.getDrawable(YChangePasswordActivity.this, R.drawable.button_circle20dp_gradual_style));

            }
        }.start();
    }
}
