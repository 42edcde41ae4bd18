/*
 * Counts down on SettingPasswdActivity's send-code button: each tick locks clicks and shows the
 * seconds left, and at the end the button is relabelled and unlocked. The activity builds this
 * timer in initViews and cancels it in onDestroy.
 */
package com.welmelor.caiiyuan.ui.user;

import android.os.CountDownTimer;

class SettingCountDownTimer extends CountDownTimer {
    final SettingPasswdActivity activity;

    public SettingCountDownTimer(SettingPasswdActivity activity
            , long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setText("重新验证");
        activity.sendCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setClickable(false);
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
