/*
 * Mirrors CodeTextWatcher for the other LoginActivity input. After each edit it updates
 * verificationWatcherAttached, then marks the login button pressed only when both shared flags are
 * true, so either watcher can turn the button on or off.
 */
package com.welmelor.caiiyuan.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
    private CharSequence previousText;
    final LoginActivity activity;
    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The length tested is that of previousText as set in beforeTextChanged. Exactly 11 sets the
     * flag, and any other length clears it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //长度为11
        if (previousText.length() == 11) {
            //设置标记
            activity.verificationWatcherAttached = true;
        }else {
            //取消标记
            activity.verificationWatcherAttached = false;
        }

        //验证码和手机号码都ok
        if (activity.verificationWatcherAttached && activity.phoneWatcherAttached) {
            //设置登录按钮的背景颜色
            activity.loginButton.setPressed(true);
        }else {
            activity.loginButton.setPressed(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //上次已经存在的字符串
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
