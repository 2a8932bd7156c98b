/*
 * Screen where the user binds a phone number. The number is checked locally first, then the
 * presenter requests a verification code or submits the bind, and it reports back through the
 * callback methods below. bind_type and bind_flag come from the launching intent and are passed
 * unchanged with the bind request. A successful code request starts a one-minute countdown on the
 * code button, and a successful bind posts a sticky event and returns to the main screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IBindPhoneActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.BindPhoneActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IBindPhoneActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class YBindPhoneActivity extends BaseActivity
        implements IBindPhoneActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Tip)
    TextView tvTip;
    @BindView(R.id.tv_Code)
    TextView tvCode;
    @BindView(R.id.tv_Affirm)
    TextView tvAffirm;
    @BindView(R.id.et_Code)
    EditText etCode;

    //绑定类型
    private String mBind_type;
    //绑定标记
    private int mBind_flag;
    //发送验证码计时器
    private CountDownTimer mDownTimer;
    //P层接口实例化
    private IBindPhoneActivityV2P mV2P;

    /**
     * The presenter created here is used by the click handler and released in onDestroy, which
     * calls it without a null check.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        mBind_type = intent.getStringExtra("bind_type");
        // The flag is -1 when the intent carries no bind_flag, and the type is null when bind_type
        // is missing; both are forwarded as they are.
        mBind_flag = intent.getIntExtra("bind_flag", -1);

        //P层接口实例化
        mV2P = new BindPhoneActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the three ids listed in
        // @OnClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Affirm, R.id.tv_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Code:
                //发送验证码
                if (Tools.isPhone(etPhone.getText().toString())) {
                    // The countdown starts only when the presenter calls onSendCodeDataCallBack,
                    // so a failed send leaves the button clickable.
                    mV2P.onSendCodeData(etPhone.getText().toString(),
                            "other",
                            this);
                } else {
                    ShowToast.show("请输入正确的手机号");
                }
                break;
            case R.id.tv_Affirm:
                //绑定手机号
                if (Tools.isPhone(etPhone.getText().toString())) {
                    // The number is validated before the code, so an invalid number with an empty
                    // code shows the phone message, not the code message.
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ShowToast.show("请输入验证码");
                    } else {
                        mV2P.onBindPhoneData(mBind_type, mBind_flag,
                                etPhone.getText().toString(),
                                etCode.getText().toString(),
                                this);
                    }
                } else {
                    ShowToast.show("请输入正确的手机号");
                }
                break;
            default:
                break;
        }
    }

    public void countDown() {
        // The total is 60000 ms with a tick every 1000 ms, so the button stays locked for one
        // minute.
        if (mDownTimer != null) mDownTimer.cancel();
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // onTick usually arrives a few milliseconds after each whole second, so rounding
                // is needed: 59990 ms gives 59.99, which rounds to 60, while truncating would show
                // 59 on the first tick.
                long seconds = Math.round(millisUntilFinished / 1000.0);
                tvCode.setText(seconds + "s");
                tvCode.setEnabled(false);
                // The greyed drawable marks the locked state, and onFinish puts back the normal
                // drawable along with the text and the enabled flag.
                tvCode.setBackground(ContextCompat.getDrawable(YBindPhoneActivity.this,
                        R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
                tvCode.setBackground(ContextCompat.getDrawable(YBindPhoneActivity.this,
                        R.drawable.button_circle20dp_style));
            }
        }.start();
    }

    @Override
    public void onBindPhoneDataCallBack() {
        //绑定成功后发送粘性事件,并回到首页
        Tools.isTourist = false;
        EventBus.getDefault().postSticky(new MessageEvent(0));
        // A sticky MessageEvent(0) stays held by EventBus, so a subscriber that registers after
        // this screen closes still receives it.
        Intent intent = new Intent(this, YMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing YMainActivity forward, finishes the screens
        // above it and hands it this intent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSendCodeDataCallBack() {
        countDown();
    }

    @Override
    public void onErrorDataDataCallBack() {
        // tvTip is only ever made visible; nothing in this class hides it again.
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was requested. Cancelling it stops onTick from writing to
        // tvCode after the screen is destroyed.
        if (mDownTimer != null) mDownTimer.cancel();
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.bind_phone;
    }
}
