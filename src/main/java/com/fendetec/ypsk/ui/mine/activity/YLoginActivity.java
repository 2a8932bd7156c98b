/*
 * Login screen with two modes, account plus password and phone plus SMS code, switched by
 * switchLogin, which shows one input group, hides the other and records the mode in loginState.
 * The shared submit button checks the fields of the current mode, disables itself and hands the
 * pair to the presenter with type 1 or 2. The presenter answers through the callback methods,
 * which either re-enable the button or leave for YMainActivity through onSign. A WeChat
 * authorisation code arrives through onNewIntent and is sent back with the signType chosen when
 * the icon was tapped. After a code is sent, a 60-second CountDownTimer locks the get-code button,
 * and onDestroy cancels it along with the presenter.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
 * Implements the callback interface so the presenter built in initView can report request results
 * back to this screen.
 */
public class YLoginActivity extends BaseActivity implements ILoginActivityDataCallBackListener {
    /**
     * These view fields are null until ButterKnife.bind in onCreate assigns them through
     * YLoginActivity_ViewBinding.
     */
    @BindView(R.id.txt_tologin)
    TextView txtTologin;
    @BindView(R.id.txt_quick)
    TextView txtQuick;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_button)
    TextView txtButton;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.ll_Password)
    LinearLayout llPassword;
    @BindView(R.id.ll_Code_Log)
    LinearLayout llCodeLog;
    @BindView(R.id.ll_Login_Root)
    LinearLayout llLoginRoot;
    //第三方授权登录类型
    private String signType;
    /**
     * Created in initView and used for every request; onDestroy calls it with no null check.
     */
    private ILoginActivityV2P mV2P;
    /**
     * Read from the "tokenExpire" intent extra in initView; together with logOut it decides where
     * back navigation goes.
     */
    private boolean tokenExpire;
    private boolean logOut;
    /**
     * Replaced by every countDown call, which cancels the previous timer first; onDestroy cancels
     * the latest timer.
     */
    private CountDownTimer mDownTimer;
    private IWXAPI api;//第一步：创建IWXAPI用于向微信注册和接收微信返回的数据

    /**
     * Starts at 0 and is changed only through switchLogin, which ignores any value other than 0
     * and 1.
     */
    private int loginState;//1为快速登录模式，0为普通登录模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched, since until then every @BindView field is
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        //下划线
        txtTologin.getPaint().setFlags(txtTologin.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtQuick.getPaint().setFlags(txtQuick.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mV2P = new LoginActivityPresenter(this);
        api = WXAPIFactory.createWXAPI(this, Tools.APPID, false);
        // Registering the app id here lets the WeChat icon handler call sendReq later without
        // further setup.
        api.registerApp(Tools.APPID);
        //标记是否是token过期登录的
        tokenExpire = getIntent().getBooleanExtra("tokenExpire", false);
        //标记是否是注销账号登入的
        logOut = getIntent().getBooleanExtra("logOut", false);
        // 切换普通密码模式
        switchLogin(0);

        //登录按钮
        txtButton.setOnClickListener(new SingleClickListener() {
            // One listener serves both modes by branching on loginState at click time, so the
            // checks always follow the layout that is visible.
            @Override
            public void onSingleClick() {
                // Password mode checks an empty user, then an empty password, then a password
                // under 6 characters, and stops at the first failure. For example, user "abc" with
                // password "12345" shows the 6-character toast and sends nothing.
                if (loginState == 0) {
                    if (TextUtils.isEmpty(edtUser.getText().toString())) {
                        ShowToast.show("请输入用户名");
                    } else {
                        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
                            ShowToast.show("请输入密码");
                        } else {
                            if (edtPassword.getText().length() < 6) {
                                ShowToast.show("请输入不少于6位数的登录密码");
                            } else {
                                // Disabled before the request so repeated taps send nothing more.
                                // Only onErrorDataCallBack re-enables it, while a success leaves
                                // the screen through onSign.
                                txtButton.setEnabled(false);
                                // Type 1 goes with the username/password pair; the SMS branch
                                // below passes type 2 with phone and code.
                                mV2P.onRequestData(edtUser.getText().toString(), edtPassword.getText().toString(), 1, YLoginActivity.this);
                            }
                        }
                    }
                } else {
                    //手机号验证
                    if (!Tools.isPhone(edtPhone.getText().toString())) {
                        ShowToast.show("请输入正确的手机号码");
                    } else {
                        // Any code shorter than 6 characters is rejected, but longer ones pass. A
                        // 5-digit code gets the toast, while a 7-digit code is sent as typed.
                        if (TextUtils.isEmpty(edtSms.getText().toString()) || edtSms.getText().length() < 6) {
                            ShowToast.show("请输入6位数短信验证码");
                        } else {
                            txtButton.setEnabled(false);
                            mV2P.onRequestData(edtPhone.getText().toString(), edtSms.getText().toString(), 2, YLoginActivity.this);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying a "code" extra are acted on. They are forwarded with the signType
        // set in onViewClicked, which is still null if no login icon was tapped in this instance.
        String code = intent.getStringExtra("code");
        if (code != null) {
            mV2P.onAuthSign(signType, code, this);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_login;
    }


    // loginState   1为快速登录模式，0为普通登录模式
    public void switchLogin(int loginState) {
        // Each branch stores the mode and flips visibility in pairs, so exactly one input group
        // and one of the two mode links is shown. Any other value changes neither state nor views.
        if (loginState == 0) {
            // 切换普通密码模式
            this.loginState = loginState;
            txtQuick.setVisibility(View.VISIBLE);
            txtTologin.setVisibility(View.GONE);

            llPassword.setVisibility(View.VISIBLE);
            llCodeLog.setVisibility(View.GONE);

            txtForget.setVisibility(View.VISIBLE);

        } else if (loginState == 1) {
            // 切换短信快速模式
            this.loginState = loginState;
            txtQuick.setVisibility(View.GONE);
            txtTologin.setVisibility(View.VISIBLE);

            llPassword.setVisibility(View.GONE);
            llCodeLog.setVisibility(View.VISIBLE);

            txtForget.setVisibility(View.GONE);

        }
    }

    /**
     * Clicks reach here through the listeners attached in YLoginActivity_ViewBinding; the submit
     * button is not in this list and has its own listener.
     */
    @OnClick({R.id.txt_tologin, R.id.txt_quick, R.id.txt_get_code, R.id.txt_forget, R.id.tv_UserAgreement, R.id.tv_PrivacyAgreement, R.id.tv_Sign_In,
            R.id.img_WeChat, R.id.img_Qq, R.id.img_Close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Close:
                // Routes the close icon through onBackPressed, so it follows the same
                // tokenExpire/logOut rule as the system back key.
                this.onBackPressed();
                break;
            case R.id.img_Qq:
                // Only records the sign type; no request is sent from this branch.
                signType = "qq";
                break;
            case R.id.img_WeChat:
                signType = "wechat";
                //如果支持微信登录则进行微信登录授权
                if (api.getWXAppSupportAPI() < 570425345) {
                    ShowToast.show("您未安装最新版本微信，不支持微信登录，请安装或升级微信版本");
                } else {
                    // Asks for the snsapi_userinfo scope; this class receives the resulting code
                    // only through onNewIntent.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                }
                break;
            case R.id.txt_tologin://登录
                // The transition has to start before switchLogin so that the visibility changes
                // are animated inside llLoginRoot.
                TransitionManager.beginDelayedTransition(llLoginRoot, new AutoTransition());
                switchLogin(0);
                break;
            case R.id.txt_quick://快速登录
                TransitionManager.beginDelayedTransition(llLoginRoot, new AutoTransition());
                switchLogin(1);
                break;
            case R.id.txt_get_code:  //获取短信验证码
                if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                } else {
                    // The "login" purpose goes with the phone number, and a successful send comes
                    // back through onCodeDataCallBack to start the countdown.
                    mV2P.onSendCode(edtPhone.getText().toString(), "login", YLoginActivity.this);
                }
                break;
            case R.id.txt_forget:  //忘记密码
                startActivity(new Intent(YLoginActivity.this, YResetPasswordActivity.class));
                break;
            case R.id.tv_UserAgreement://服务协议
                Intent intent1 = new Intent(YLoginActivity.this, ServiceAgreementActivity.class);
                intent1.putExtra("tag", "服务协议");
                startActivity(intent1);
                break;
            case R.id.tv_PrivacyAgreement://隐私协议
                Intent intent2 = new Intent(YLoginActivity.this, ServiceAgreementActivity.class);
                intent2.putExtra("tag", "隐私协议");
                startActivity(intent2);
                break;
            case R.id.tv_Sign_In:
                startActivity(new Intent(YLoginActivity.this, YRegisteredAccountActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //token过期或注销账号登入时，回退到主页
        if (tokenExpire || logOut) {
            // In these two cases back posts the same sticky MessageEvent(0) as a login and brings
            // YMainActivity forward. CLEAR_TOP with SINGLE_TOP reuses an existing instance and
            // drops the activities above it instead of stacking a new one.
            EventBus.getDefault().postSticky(new MessageEvent(0));
            Intent intent = new Intent(YLoginActivity.this, YMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onDataCallBack(boolean flag) {
        if (flag) {
            // Success clears the global Tools.isTourist flag before leaving. A false flag does
            // nothing here.
            Tools.isTourist = false;
            onSign();
        }
    }

    @Override
    public void onCodeDataCallBack(boolean flag) {
        if (flag) {
            // The countdown starts only once the presenter reports the code as sent, so a failed
            // send leaves the button usable.
            countDown();
        }
    }

    @Override
    public void onAuthSignSucceedDataCallBack() {
        // Third-party sign-in leaves through the same onSign path as password login, and like it
        // clears Tools.isTourist.
        Tools.isTourist = false;
        onSign();
    }

    @Override
    public void onBindPhoneDataCallBack(int bindFlag, String bindType) {
        // Passes bindType and bindFlag from the presenter to YBindPhoneActivity unchanged, and
        // this screen stays open underneath.
        Intent intent = new Intent(YLoginActivity.this, YBindPhoneActivity.class);
        intent.putExtra("bind_type", bindType);
        intent.putExtra("bind_flag", bindFlag);
        startActivity(intent);
    }

    @Override
    public void onErrorDataCallBack() {
        txtButton.setEnabled(true);
    }

    private void onSign() {
        Log.e("tokenExpire", String.valueOf(tokenExpire));
        // Posted sticky so subscribers that register after this point still receive
        // MessageEvent(0).
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(YLoginActivity.this, YMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    //验证码计时器
    public void countDown() {
        // Runs for 60 s with 1 s ticks, so one send locks the button for about a minute.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second instead of truncating, so 59987 ms shows "60s"
                // where integer division would show "59s".
                long temp = Math.round(millisUntilFinished / 1000.0);
                txtGetCode.setText(temp + "s");
                // Disabling and restyling repeat on every tick; onFinish restores the text, the
                // enabled state and the gradient background.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(YLoginActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(YLoginActivity.this, R.drawable.button_circle20dp_gradual_style));
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first. The timer is then cancelled so that onTick and onFinish
        // cannot touch views after destruction.
        mV2P.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }
}
