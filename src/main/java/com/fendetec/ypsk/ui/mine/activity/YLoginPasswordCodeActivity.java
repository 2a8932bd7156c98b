/*
 * Password login screen: the login button checks, in order, that the agreement box is ticked, that
 * the phone number passes Tools.isPhone and that the password has at least 6 characters, then
 * disables itself and hands both values to the presenter. The presenter reports back through the
 * ILoginActivityDataCallBackListener methods. Success leads to onSign, which posts a sticky
 * MessageEvent(0), brings YMainActivity to the front and closes this screen. onErrorDataCallBack
 * re-enables the button so the user can retry. The tokenExpire and logOut extras read at start
 * only change where the back action leads.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.ILoginActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILoginActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LoginActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ServiceAgreementActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录页面
 */
public class YLoginPasswordCodeActivity extends BaseActivity implements ILoginActivityDataCallBackListener {
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_password)
    EditText edtPwd;
    @BindView(R.id.txt_button)
    TextView txtButton;
    @BindView(R.id.tv_forget_password)
    TextView tvForget;
    /**
     * Presenter created in initView and released in onDestroy; every login request and result
     * passes through it.
     */
    private ILoginActivityV2P mV2P;
    /**
     * Read from the launch intent extras; when either is true, going back opens YMainActivity
     * instead of only closing this screen.
     */
    private boolean tokenExpire;
    private boolean logOut;

    private CountDownTimer mDownTimer;

    private IWXAPI api;
    private String signType;
    @BindView(R.id.cb_login_check_agreement)
    CheckBox cbAgreement;

    @Override
    public void initView() {
        mV2P = new LoginActivityPresenter(this);
        // Creates the WeChat API handle and registers the app id Tools.APPID with it.
        api = WXAPIFactory.createWXAPI(this, Tools.APPID, false);
        api.registerApp(Tools.APPID);
        tokenExpire = getIntent().getBooleanExtra("tokenExpire", false);
        logOut = getIntent().getBooleanExtra("logOut", false);
        txtButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The agreement check runs before the input checks, so an unticked box hides any
                // phone or password error.
                if (!cbAgreement.isChecked()) {
                    ShowToast.show("请同意《用户协议》与《隐私政策》");
                    return;
                }
                // Checks stop at the first failure: an empty phone field fails here before the
                // password is looked at; a 5-character password gets the length message, while 6
                // characters passes.
                if (!Tools.isPhone(edtUser.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                    ShowToast.show("请输入密码");
                } else if (edtPwd.getText().length() < 6) {
                    ShowToast.show("请输入不少于6位数的登录密码");
                } else {
                    // Disabled so a second tap cannot send a duplicate request; within this class
                    // only onErrorDataCallBack turns it back on, since success finishes the
                    // screen.
                    txtButton.setEnabled(false);
                    mV2P.onRequestData(edtUser.getText().toString(), edtPwd.getText().toString(), 1, YLoginPasswordCodeActivity.this);

                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-null code extra delivered to the running instance is passed to onAuthSign; intents
        // without it are ignored.
        String code = intent.getStringExtra("code");
        if (code != null) {
            mV2P.onAuthSign(signType, code, this);
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_Password_login, R.id.tv_UserAgreement, R.id.tv_PrivacyAgreement, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_Password_login: //验证码登录
                Intent intent4 = new Intent(this, YLoGoLoginVeriCodeActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing YLoGoLoginVeriCodeActivity in the
                // task and removes the activities above it, instead of stacking a new copy.
                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent4);
                break;
            case R.id.tv_UserAgreement:
                Intent intent2 = new Intent(this, ServiceAgreementActivity.class);
                intent2.putExtra("tag", "服务协议");
                startActivity(intent2);
                break;
            case R.id.tv_PrivacyAgreement:
                Intent intent3 = new Intent(this, ServiceAgreementActivity.class);
                intent3.putExtra("tag", "隐私协议");
                startActivity(intent3);
                break;
            case R.id.tv_forget_password:
                //重置密码
                Intent intent1 = new Intent(this, YResetPasswordActivity.class);
                startActivity(intent1);
                break;
            default:
        }

    }

    @Override
    public void onBackPressed() {
        //登录失效或登出
        if (tokenExpire || logOut) {
            // Posts the same sticky event as onSign, so YMainActivity still receives it even if it
            // subscribes after this call.
            EventBus.getDefault().postSticky(new MessageEvent(0));
            Intent intent1 = new Intent(this, YMainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onCodeDataCallBack(boolean flag) {


    }

    @Override
    public void onDataCallBack(boolean flag) {
        // A false flag does nothing here; the button stays disabled unless onErrorDataCallBack is
        // called.
        if (flag) {
            // Clears the shared Tools.isTourist flag before leaving for the main screen.
            Tools.isTourist = false;
            onSign();
        }
    }

    @Override
    public void onAuthSignSucceedDataCallBack() {
        // Called when the presenter reports that the auth-sign step succeeded; it finishes the
        // same way as a password login.
        Tools.isTourist = false;
        onSign();
    }

    @Override
    public void onBindPhoneDataCallBack(int bindFlag, String bindType) {
        // Opens the phone-binding screen with the type and flag supplied by the presenter; this
        // screen stays open beneath it.
        Intent intent = new Intent(YLoginPasswordCodeActivity.this, YBindPhoneActivity.class);
        intent.putExtra("bind_type", bindType);
        intent.putExtra("bind_flag", bindFlag);
        startActivity(intent);
    }

    @Override
    public void onErrorDataCallBack() {
        txtButton.setEnabled(true);
    }

    /**
     * Shared exit for every successful login path. The event is posted sticky, so a subscriber
     * that registers after this call still receives it.
     */
    private void onSign() {
        Log.e("tokenExpire", String.valueOf(tokenExpire));
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(this, YMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter to release its work before the activity is torn down.
        mV2P.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler once the base class has run
        // its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        // Layout resource this screen supplies to BaseActivity.
        return R.layout.y_activity_login_new_password;
    }

}
