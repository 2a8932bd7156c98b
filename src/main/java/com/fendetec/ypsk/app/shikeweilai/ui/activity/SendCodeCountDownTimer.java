package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.CountDownTimer;

/**
 * Resend countdown on ChangePasswordActivity's send-code button: it shows the seconds left and
 * keeps the button disabled until the time is up.
 */
class SendCodeCountDownTimer extends CountDownTimer {
    private final ChangePasswordActivity activity;

    SendCodeCountDownTimer(ChangePasswordActivity activity, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded, as the ticks arrive slightly under whole seconds.
        activity.tvSendCode.setText(Math.round(millisUntilFinished / 1000.0) + "s");
        activity.tvSendCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
        activity.tvSendCode.setText("获取验证码");
        activity.tvSendCode.setEnabled(true);
    }
}
