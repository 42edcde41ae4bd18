/*
 * Drives ResetPasswdActivity's get-code view as a countdown. Each tick disables clicks and shows
 * the whole seconds left, so 59500 ms left shows 59 after integer division. The finish restores
 * clicks and sets a retry label.
 */
package com.welmelor.caiiyuan.ui.user;

import android.os.CountDownTimer;

class ResetCountDownTimer extends CountDownTimer {
    final ResetPasswdActivity activity;

    public ResetCountDownTimer(ResetPasswdActivity activity
            , long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeView.setText("重新验证");
        activity.getCodeView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeView.setClickable(false);
        activity.getCodeView.setText(millisUntilFinished / 1000 + "秒");
    }
}
