/*
 * Dialog callback for the clear-cache prompt. Only a confirm calls
 * SettingActivity.clearCacheAndRefresh, and cancel and single click do nothing.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;

class ClearCacheListener implements CommonDialogListener {

    final SettingActivity activity;

    ClearCacheListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        activity.clearCacheAndRefresh();
    }


    @Override
    public void onCancel(View view) {

    }

    @Override
    public void onSingleClick(View view) {
    }
}
