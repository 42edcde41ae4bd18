/*
 * Watches a LoginActivity input and, after each edit, updates the activity's phoneWatcherAttached
 * flag. It then marks the login button pressed only when that flag and verificationWatcherAttached
 * are both true; PhoneTextWatcher sets the other flag.
 */
package com.welmelor.caiiyuan.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {
    private CharSequence previousText;

    final LoginActivity activity;
    CodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }


    /**
     * The length tested is that of previousText as set in beforeTextChanged. Exactly 6 sets the
     * flag, and any other length, including 0, clears it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //长度为6
        if (previousText.length() == 6) {
            //设置标记
            activity.phoneWatcherAttached = true;
        }else {
            //取消标记
            activity.phoneWatcherAttached = false;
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
