/*
 * Runs the account registration screen. ButterKnife binds the layout's views and sends six
 * clickable ids into onViewClicked, which toggles password visibility, opens the service
 * agreement, requests an SMS code or checks the form before registering. Each request goes through
 * the presenter created in initView, and the activity passes itself as the listener for the
 * results. A successful code request starts a 60-second countdown that locks the get-code button.
 * A successful registration returns to the login screen. The timer and presenter are both stopped
 * in onDestroy.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IRegisteredAccountActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IRegisteredAccountActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.RegisteredAccountActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ServiceAgreementActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/**
 * Implements the registration callback interface, so the presenter can hand code and registration
 * results back to this screen.
 */
public class YRegisteredAccountActivity extends BaseActivity implements IRegisteredAccountActivityDataCallBackListener {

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
    @BindView(R.id.rll_password_b)
    LinearLayout rllPasswordB;

    /**
     * Created in initView, so click handling and onDestroy both rely on initView having run first.
     */
    private IRegisteredAccountActivityV2P mV2P;
    /**
     * These are false at start, which matches masked input, and each tap on the matching eye icon
     * flips one of them.
     */
    private boolean setPasswordIsVisible;
    private boolean AffirmPasswordIsVisible;
    /**
     * The countdown is kept so that a new one can cancel the old one and so that onDestroy can
     * stop it.
     */
    private CountDownTimer mDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_registered_account;
    }

    @Override
    public void initView() {
        mV2P = new RegisteredAccountActivityPresenter(this);
    }

    /**
     * All six ids share this handler and are told apart by the clicked view's id.
     */
    @OnClick({R.id.img_Affirm_IsVisible, R.id.img_Set_IsVisible, R.id.img_Back, R.id.txt_get_code, R.id.tv_Affirm, R.id.tv_Agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Set_IsVisible://显示或隐藏密码
                if (setPasswordIsVisible) {
                    setPasswordIsVisible = false;
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    setPasswordIsVisible = true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor after the last character, so typing continues at the end after
                // the toggle. For example, with 8 characters the selection goes to index 8.
                edtPasswordA.setSelection(edtPasswordA.getText().length());
                break;
            case R.id.img_Affirm_IsVisible://显示或隐藏密码
                if (AffirmPasswordIsVisible) {
                    AffirmPasswordIsVisible = false;
                    edtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    AffirmPasswordIsVisible = true;
                    edtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                edtPasswordB.setSelection(edtPasswordB.getText().length());
                break;
            case R.id.tv_Agreement://服务协议
                Intent agreementIntent = new Intent(this, ServiceAgreementActivity.class);
                agreementIntent.putExtra("tag", "服务协议");
                startActivity(agreementIntent);
                break;
            case R.id.img_Back://返回
                finish();
                break;
            case R.id.txt_get_code://获取验证码
                // A code is requested only for a number that Tools.isPhone accepts, and the
                // purpose string "register" is passed along with it.
                if (Tools.isPhone(edtPhone.getText().toString())) {
                    mV2P.onGetCode(edtPhone.getText().toString(), "register", this);
                } else {
                    ShowToast.show("请输入正确的手机号码");
                }
                break;
            case R.id.tv_Affirm://确认注册
                // The checks run in order and return at the first failure, so each tap shows at
                // most one toast.
                if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                    return;
                }
                // Only a minimum length is checked. A 5-character code is rejected, while 6 or
                // more characters pass.
                if (TextUtils.isEmpty(edtSms.getText().toString()) || edtSms.getText().length() < 6) {
                    ShowToast.show("请输入6位数短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(edtPasswordA.getText().toString())) {
                    ShowToast.show("请设置登录密码");
                    return;
                }
                if (edtPasswordA.getText().length() < 6) {
                    ShowToast.show("请设置不少于6位数的登录密码");
                    return;
                }
                // Besides length, Tools.checkPassword must accept the text. The toast asks for at
                // least two of digits, letters and special characters.
                if (!Tools.checkPassword(edtPasswordA.getText().toString())) {
                    ShowToast.show("输入的密码至少要包含数字、字母、特殊字符其中2种");
                    return;
                }
                // The confirmation field goes through the same three checks before the two values
                // are compared.
                if (TextUtils.isEmpty(edtPasswordB.getText().toString())) {
                    ShowToast.show("请设置确认登录密码");
                    return;
                }
                if (edtPasswordB.getText().length() < 6) {
                    ShowToast.show("请设置不少于6位数的确认登录密码");
                    return;
                }
                if (!Tools.checkPassword(edtPasswordB.getText().toString())) {
                    ShowToast.show("确认登录密码至少要包含数字、字母、特殊字符其中2种");
                    return;
                }
                if (!edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                    ShowToast.show("设置登录密码和确认登录密码不一致");
                    return;
                }
                // The SMS code text is converted with Integer.parseInt and passed to the presenter
                // with the phone and the first password.
                mV2P.onRequestData(edtPhone.getText().toString(), edtPasswordA.getText().toString(), Integer.parseInt(edtSms.getText().toString()), this);
                break;
        }
    }

    @Override
    public void onDataCallBack(boolean isSuccess) {
        // CLEAR_TOP removes activities above an existing login instance, and SINGLE_TOP reuses
        // that instance instead of creating a new one. This screen then finishes. On failure
        // nothing happens here.
        if (isSuccess) {
            Intent intentRegisteredUpdata = new Intent(this, YLoginActivity.class);
            intentRegisteredUpdata.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentRegisteredUpdata.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentRegisteredUpdata);
            finish();
        }
    }

    @Override
    public void onCodeDataCallBack(boolean isSuccess) {
        // The countdown starts only after a successful code request, so a failed request leaves
        // the button usable.
        if (isSuccess) {
            countDown();
        }
    }

    public void countDown() {
        // Cancelling the earlier timer keeps two countdowns from writing to the same button.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs for 60000 ms and ticks every 1000 ms.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding hides tick delay. With 59990 ms left, 59.99 rounds to 60, so the label
                // shows 60s instead of 59s.
                long seconds = Math.round(millisUntilFinished / 1000.0);
                txtGetCode.setText(seconds + "s");
                // The button is disabled and restyled on every tick, so it stays locked for the
                // whole minute.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(YRegisteredAccountActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                // Restores the text, the enabled state and the clickable style so that another
                // code can be requested.
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(YRegisteredAccountActivity.this, R.drawable.button_circle20dp_style));
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer touch this screen's views, then calls the
        // presenter's onDestroy before the base class finishes.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mV2P.onDestroy();
        super.onDestroy();
    }
}
