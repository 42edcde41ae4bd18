/*
 * Drives LoginActivity's send-code label. Each tick disables it and shows the whole seconds left,
 * and finishing re-enables it with a retry text.
 */
package com.welmelor.caiiyuan.ui.user;

import android.os.CountDownTimer;

/**
 * 计时
 */
class LoginCountDownTimer extends CountDownTimer {
    final LoginActivity activity;
    public LoginCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeText.setText("重新获取");
        activity.sendCodeText.setClickable(true);
    }

    @Override
    public void onTick(long l) {
        activity.sendCodeText.setClickable(false);
        // Integer division truncates, so 59999 ms left shows as 59秒.
        activity.sendCodeText.setText(l/1000 + "秒");
    }
}
