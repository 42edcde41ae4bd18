package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Activity;
import android.view.View;

/**
 * 红包弹窗的"开始购物": the new user is logged in, so the register screen closes with RESULT_OK.
 */
class RedPacketButtonListener implements View.OnClickListener {
    final RegisterV14Activity activity;

    RedPacketButtonListener(RegisterV14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redPacketDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
