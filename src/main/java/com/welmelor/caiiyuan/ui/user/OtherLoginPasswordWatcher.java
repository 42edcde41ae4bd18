/*
 * Watches the password field of OtherLoginActivity and stores in its passwordValid flag whether
 * the field holds text. It then sets the login button's pressed state, which is true only when
 * both passwordValid and usernameValid are true.
 */
package com.welmelor.caiiyuan.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

class OtherLoginPasswordWatcher implements TextWatcher {
    private CharSequence lastText;
    final OtherLoginActivity activity;

    OtherLoginPasswordWatcher(OtherLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the sequence handed in before the edit, since afterTextChanged checks the length
        // of this kept sequence.
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (lastText.length() > 0) {
            activity.passwordValid = true;
        } else {
            activity.passwordValid = false;
        }
        if (activity.usernameValid && activity.passwordValid) {
            activity.loginButton.setPressed(true);
        } else {
            activity.loginButton.setPressed(false);
        }
    }
}
