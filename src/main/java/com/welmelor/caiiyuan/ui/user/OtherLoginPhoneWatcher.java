/*
 * Watches the username field of OtherLoginActivity and sets its usernameValid flag. The login
 * button is then pressed only when usernameValid and passwordValid are both true, the same rule
 * the password watcher applies.
 */
package com.welmelor.caiiyuan.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvolin.core.utils.ValidateUtils;

class OtherLoginPhoneWatcher implements TextWatcher {
    private CharSequence lastText;
    final OtherLoginActivity activity;

    OtherLoginPhoneWatcher(OtherLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = activity.usernameEdit.getText().toString().trim();
        // Both checks must pass: the sequence kept by beforeTextChanged must hold at least six
        // characters, and ValidateUtils.isValidAccount must accept the trimmed field text.
        if (lastText.length() >= 6 && ValidateUtils.isValidAccount(phone)) {
            activity.usernameValid = true;
        } else {
            activity.usernameValid = false;
        }
        if (activity.usernameValid && activity.passwordValid) {
            activity.loginButton.setPressed(true);
        } else {
            activity.loginButton.setPressed(false);
        }
    }
}
