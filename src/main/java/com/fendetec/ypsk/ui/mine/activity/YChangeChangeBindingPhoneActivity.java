/*
 * Screen for replacing the bound phone number. It shows the current number read under the key
 * "userPhone", requests a code for the new number and submits the number with the code through the
 * presenter. The presenter answers through onSendCodeDataCallBack, which starts a one-minute lock
 * on the send button, and through onChangePhoneDataCallBack, which confirms the change and closes
 * the screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IChangeBindingPhoneActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ChangeChangeChangeBindingPhoneActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IChangeBindingPhoneActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/**
 * 更换绑定手机号
 */
public class YChangeChangeBindingPhoneActivity extends BaseActivity
        implements IChangeBindingPhoneActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;
    @BindView(R.id.et_Code)
    EditText etCode;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Affirm)
    TextView tvAffirm;
    @BindView(R.id.tv_User_Phone)
    TextView tvUserPhone;

    //发送短信定时器
    private CountDownTimer mDownTimer;
    //P层接口实例化
    private IChangeBindingPhoneActivityV2P mV2P;

    /**
     * Creates the presenter that the click handler and onDestroy rely on.
     */
    @Override
    public void initView() {
        String userPhone = Tools.SPUtilsGet("userPhone");
        // The label is set only here and is not refreshed, because a successful change closes the
        // screen.
        tvUserPhone.setText("当前手机号为：" + userPhone);
        //P层接口实例化
        mV2P = new ChangeChangeChangeBindingPhoneActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Send_Code, R.id.tv_Affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Send_Code://发送验证码
                if (Tools.isPhone(etPhone.getText().toString())) {
                    // The lock starts only once the presenter confirms the send, so a failed
                    // request leaves the button usable.
                    mV2P.onSendCodeData(etPhone.getText().toString(),
                            "other",
                            this);
                } else {
                    ShowToast.show("请输入正确的手机号");
                }
                break;
            case R.id.tv_Affirm://提交数据

                // The code is checked before the number here, so an empty code with an invalid
                // number shows the code message first.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ShowToast.show("请输入短信验证码");
                } else {
                    if (Tools.isPhone(etPhone.getText().toString())) {
                        // Only the new number and the code are sent; the stored current number is
                        // not part of the request.
                        mV2P.onChangePhoneData(etPhone.getText().toString(),
                                etCode.getText().toString(),
                                this);
                    } else {
                        ShowToast.show("请输入正确的手机号");
                    }
                }
                break;
            default:
        }
    }

    public void countDown() {
        // One tick per second for 60000 ms keeps the send button locked for one minute.
        if (mDownTimer != null) mDownTimer.cancel();
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding turns a late tick such as 59990 ms into 60, so the first label reads
                // 60s rather than 59s.
                long seconds = Math.round(millisUntilFinished / 1000.0);
                tvSendCode.setText(seconds + "s");
                // Only the text and the enabled state change; the button's background stays the
                // same throughout.
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        // The timer is null if no code was ever requested. Cancelling it keeps onTick from
        // touching tvSendCode after destruction.
        if (mDownTimer != null) mDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onSendCodeDataCallBack() {
        countDown();
    }

    @Override
    public void onChangePhoneDataCallBack() {
        // The success message goes through ToastUtils, while the validation messages use
        // ShowToast.
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_binding_phone;
    }
}
