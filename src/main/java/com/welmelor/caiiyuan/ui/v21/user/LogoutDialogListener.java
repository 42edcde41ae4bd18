/*
 * Links the logout confirmation dialog to the settings screen. Only the confirm action does
 * anything.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;

/**
 * "确定退出该账户?": 确定 logs out.
 */
class LogoutDialogListener implements CommonDialogListener {

    final SettingActivity activity;

    LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        activity.logout();
    }

    /**
     * Cancel and single click are left empty, so they leave the account as it was.
     */
    @Override
    public void onCancel(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }
}
