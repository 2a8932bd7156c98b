/*
 * Screen for changing the account's bound phone number. It shows the stored current number, checks
 * the new number and the SMS code, and passes the send-code and change requests to a presenter.
 * The presenter reports back through the listener callbacks. When a code has been sent, a
 * 60-second countdown locks the send button. When the change succeeds, a toast is shown and the
 * screen closes. onDestroy releases the presenter and stops any running timer.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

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

import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IChangeBindingPhoneActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ChangeChangeChangeBindingPhoneActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IChangeBindingPhoneActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

public class ChangeChangeBindingPhoneActivity extends BaseActivity implements IChangeBindingPhoneActivityDataCallBackListener {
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
    /**
     * Presenter created in initView with this activity as its callback listener, and released in
     * onDestroy.
     */
    private IChangeBindingPhoneActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.binding_phone;
    }

    @Override
    public void initView() {
        // Reads the current number saved under the key "userPhone" and shows it after a fixed
        // label.
        String phone = Tools.SPUtilsGet("userPhone");
        tvUserPhone.setText("当前手机号为：" + phone);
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
            case R.id.tv_Send_Code:
                // The number is checked locally before any request, so an invalid number never
                // reaches the presenter.
                if (!Tools.isPhone(etPhone.getText().toString())) {
                    ShowToast.show("请输入正确的手机号");
                } else {
                    mV2P.onSendCodeData(etPhone.getText().toString(), "other", this);

                }
                break;
            case R.id.tv_Affirm:
                // The code is checked before the number, so when both are bad only the
                // missing-code message appears.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ShowToast.show("请输入短信验证码");
                } else if (!Tools.isPhone(etPhone.getText().toString())) {
                    ShowToast.show("请输入正确的手机号");
                } else {
                    mV2P.onChangePhoneData(etPhone.getText().toString(),etCode.getText().toString(),this);
                }
                break;
        }

    }

    /**
     * At most one countdown exists per activity, and onDestroy also cancels it.
     */
    private CountDownTimer mDownTimer;

    //短信定时器
    public void countDown() {
        // Cancels an older timer first, so two countdowns never write to the same button.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs for 60000 ms and ticks every 1000 ms.
        mDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive a little late, so rounding keeps the label steady. For example,
                // 58997 ms left becomes 58.997, which rounds to 59s, while truncation would show
                // 58s.
                long second = Math.round((double) millisUntilFinished / 1000);
                tvSendCode.setText(second + "s");
                // Set on each tick. The button comes back only in onFinish, which keeps it locked
                // for the whole countdown.
                tvSendCode.setEnabled(false);
                tvSendCode.setBackground(ContextCompat.getDrawable(ChangeChangeBindingPhoneActivity.this, R.drawable.not_click_button_style));

            }

            @Override
            public void onFinish() {
                // Restores the original text, the clickable state and the gradient background.
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setBackground(ContextCompat.getDrawable(ChangeChangeBindingPhoneActivity.this, R.drawable.button_circle20dp_gradual_style));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        // Cancelling stops later onTick calls from touching views of a destroyed activity.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSendCodeDataCallBack() {
        countDown();
    }

    @Override
    public void onChangePhoneDataCallBack() {
        // Uses the ToastUtils library directly rather than ShowToast, then closes the screen.
        ToastUtils.show("修改成功");
        finish();
    }
}
