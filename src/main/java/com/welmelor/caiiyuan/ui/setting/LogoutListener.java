/*
 * Dialog callback for the logout prompt. Confirming calls SettingActivity.logout, which ends the
 * screen, and cancel and single click do nothing.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;

class LogoutListener implements CommonDialogListener {

    final SettingActivity activity;

    LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        activity.logout();
    }


    @Override
    public void onCancel(View view) {
    }

    @Override
    public void onSingleClick(View view) {

    }
}
