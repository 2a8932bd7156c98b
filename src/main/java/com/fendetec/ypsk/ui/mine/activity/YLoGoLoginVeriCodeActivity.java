package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
 * Login by phone number and SMS code, with WeChat authorization as a second way in. The
 * "tokenExpire" and "logOut" extras decide where back navigation leads.
 */
public class YLoGoLoginVeriCodeActivity extends BaseActivity implements ILoginActivityDataCallBackListener {

    private IWXAPI api;
    private ILoginActivityV2P mV2P;
    private CountDownTimer mDownTimer;
    private boolean tokenExpire;
    private String signType;
    private boolean logOut;

    @BindView(R.id.txt_tologin)
    TextView txtTologin;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_button)
    TextView txtButton;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.cb_login_check_agreement)
    CheckBox cbAgreement;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_login_new_veri_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mV2P = new LoginActivityPresenter(this);
        api = WXAPIFactory.createWXAPI(this, Tools.APPID, false);
        api.registerApp(Tools.APPID);
        // The user counts as a tourist until a login succeeds. onDataCallBack then sets the flag
        // back to false.
        Tools.isTourist = true;
        tokenExpire = getIntent().getBooleanExtra("tokenExpire", false);
        logOut = getIntent().getBooleanExtra("logOut", false);
        txtButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Agreement is checked before the phone and code fields, so its toast takes
                // priority.
                if (!cbAgreement.isChecked()) {
                    ShowToast.show("请同意《用户协议》与《隐私政策》");
                    return;
                }
                if (!Tools.isPhone(edtUser.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(edtSms.getText().toString()) || edtSms.getText().length() < 6) {
                    ShowToast.show("请输入6位数短信验证码");
                } else {
                    // The button stays disabled while the request runs, which blocks duplicate
                    // submits; onErrorDataCallBack enables it again.
                    txtButton.setEnabled(false);
                    // The value 2 is handed to the presenter as-is, along with the phone number
                    // and code.
                    mV2P.onRequestData(edtUser.getText().toString(), edtSms.getText().toString(), 2, YLoGoLoginVeriCodeActivity.this);

                }
            }
        });
    }


    /**
     * @param intent carries the WeChat authorization code in the "code" extra
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The WeChat callback brings this activity back with an Intent. Without a "code" extra,
        // for example when the user cancelled, nothing happens.
        super.onNewIntent(intent);
        String code = intent.getStringExtra("code");
        if (code != null) {
            // signType was set when the WeChat button was pressed; it is null if no WeChat request
            // came from this instance.
            mV2P.onAuthSign(signType, code, this);
        }
    }

    /**
     * Clicks on the agreement checkbox need no handling; its checked state is read only when the
     * login button is pressed.
     */
    @OnClick(R.id.cb_login_check_agreement)
    public void onClick() {
    }

    @OnClick({R.id.tv_UserAgreement, R.id.tv_PrivacyAgreement, R.id.ll_Password_login, R.id.txt_get_code, R.id.iv_back, R.id.img_WeChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_get_code:
                if (!Tools.isPhone(edtUser.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                } else {
                    mV2P.onSendCode(edtUser.getText().toString(), "login", this);
                }
                break;
            case R.id.ll_Password_login:
                startActivity(new Intent(this, YLoginPasswordCodeActivity.class));
                break;
            case R.id.img_WeChat:
                signType = "wechat";
                // Clients that report a supported API level below this threshold are refused
                // before any authorization request is sent.
                if (api.getWXAppSupportAPI() < 570425345) {
                    ShowToast.show("您未安装最新版本微信，不支持微信登录，请安装或升级微信版本");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                req.scope = "snsapi_userinfo";
               /*用于保持请求和回调的状态，授权请求或原样带回
               （也可自定义）*/
                req.state = "none";
                api.sendReq(req);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_UserAgreement:
                Intent yhelp1 = new Intent(this, ServiceAgreementActivity.class);
                yhelp1.putExtra("tag", "服务协议");
                startActivity(yhelp1);
                break;
            case R.id.tv_PrivacyAgreement:
                Intent yhelp = new Intent(this, ServiceAgreementActivity.class);
                yhelp.putExtra("tag", "隐私协议");
                startActivity(yhelp);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When login was forced by an expired token or a logout, back goes to the main screen
        // instead of returning to a page that needs a session.
        if (tokenExpire || logOut) {
            EventBus.getDefault().postSticky(new MessageEvent(0));
            Intent intent = new Intent(YLoGoLoginVeriCodeActivity.this, YMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onDataCallBack(boolean success) {
        // A failed login leaves txtButton disabled here; only onErrorDataCallBack enables it
        // again.
        if (success) {
            Tools.isTourist = false;
            onSign();
        }
    }

    @Override
    public void onCodeDataCallBack(boolean success) {
        if (success) {
            countDown();
        }
    }

    @Override
    public void onAuthSignSucceedDataCallBack() {
        Tools.isTourist = false;
        onSign();
    }

    @Override
    public void onBindPhoneDataCallBack(int bindFlag, String bindType) {
        // The WeChat account is not yet linked to a phone number, so the user binds one first.
        // This screen stays open underneath.
        Intent bindPhone = new Intent(this, YBindPhoneActivity.class);
        bindPhone.putExtra("bind_type", bindType);
        bindPhone.putExtra("bind_flag", bindFlag);
        startActivity(bindPhone);
    }

    @Override
    public void onErrorDataCallBack() {
        txtButton.setEnabled(true);
    }

    private void onSign() {
        Log.e("tokenExpire", String.valueOf(tokenExpire));
        // The sticky event reaches YMainActivity even if it registers later; CLEAR_TOP with
        // SINGLE_TOP reuses the existing main screen.
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(YLoGoLoginVeriCodeActivity.this, YMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void countDown() {
        // Starts a 60 s cooldown with 1 s ticks; each code send starts a new timer.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding turns ticks that land a little early into whole seconds, for example 59
                // 990 ms shows as "60s".
                long millis = Math.round(millisUntilFinished / 1000.0);
                txtGetCode.setText(millis + "s");
                txtGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * Perform any final cleanup before an activity is destroyed.  This can
     * happen either because the activity is finishing (someone called
     * {@link #finish} on it), or because the system is temporarily destroying
     * this instance of the activity to save space.  You can distinguish
     * between these two scenarios with the {@link #isFinishing} method.
     *
     * <p><em>Note: do not count on this method being called as a place for
     * saving data! For example, if an activity is editing data in a content
     * provider, those edits should be committed in either {@link #onPause} or
     * {@link #onSaveInstanceState}, not here.</em> This method is usually implemented to
     * free resources like threads that are associated with an activity, so
     * that a destroyed activity does not leave such things around while the
     * rest of its application is still running.  There are situations where
     * the system will simply kill the activity's hosting process without
     * calling this method (or any others) in it, so it should not be used to
     * do things that are intended to remain around after the process goes
     * away.
     *
     * <p>
     * <em>Note: something deceptively simple about this method is that your
     * activity's window may still be showing when it is called.  For example,
     * when finishing an activity that the user has interacted with, a call
     * to {@link #finish} the activity may not complete immediately -- if the
     * next activity to be displayed can't start until the user's interaction
     * has finished, then the current activity's destruction may be held up
     * until then.  Because of this, you can't do heavy operations in onDestroy(),
     * because there is a good chance the UI will have frozen long before this
     * method is called.</em>
     *
     * @see #onPause
     * @see #onStop
     * @see #finish
     * @see #isFinishing
     */
    @Override
    protected void onDestroy() {
        // The presenter is set in initView, so this assumes initView ran before the activity is
        // destroyed.
        mV2P.onDestroy();
        if (mDownTimer != null) {
            // Cancelling stops the timer from touching views after the activity is gone.
            mDownTimer.cancel();
        }
        super.onDestroy();
    }
}
