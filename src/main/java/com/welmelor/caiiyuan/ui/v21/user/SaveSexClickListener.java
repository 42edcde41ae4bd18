/*
 * Each click on the title bar button calls submitSexUpdate on the gender screen, so repeated taps
 * call it again every time.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.view.View;

/**
 * 标题栏的"确定": saves the gender.
 */
class SaveSexClickListener implements View.OnClickListener {
    final SettingSexActivity activity;

    SaveSexClickListener(SettingSexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSexUpdate();
    }
}
