package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;

/**
 * "绑定手机更安全": 确定 opens the bind-phone screen, 取消 skips it. Either way the user is logged in
 * by now, so the login screen closes with RESULT_OK.
 */
class BindPhoneDialogListener implements CommonDialogListener {
    final LoginV14Activity activity;

    BindPhoneDialogListener(LoginV14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        activity.startActivity(new Intent(activity, BoundPhoneV14Activity.class));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onCancel(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSingleClick(View view) {
    }
}
