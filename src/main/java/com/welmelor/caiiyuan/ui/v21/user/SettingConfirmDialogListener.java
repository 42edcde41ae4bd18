/*
 * Links the clear-cache confirmation dialog to the settings screen. Only confirm acts; cancel and
 * single click are empty.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;

/**
 * 清除缓存的确认: 确定 clears the picture and web caches.
 */
class SettingConfirmDialogListener implements CommonDialogListener {

    final SettingActivity activity;

    SettingConfirmDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        // The cache is cleared only after the user confirms, never on cancel.
        activity.clearCache();
    }

    @Override
    public void onCancel(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }
}
