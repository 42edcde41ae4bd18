/*
 * Forwards each toggle change to the login activity's updatePasswordVisibility. isChecked and the
 * button are ignored, so that method works out the state itself.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.widget.CompoundButton;

/**
 * 显示/隐藏密码
 */
class LoginPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginV14Activity activity;

    LoginPasswordToggleListener(LoginV14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updatePasswordVisibility();
    }
}
