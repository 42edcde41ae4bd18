package com.welmelor.caiiyuan.ui.group;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时结束后: loads the activity info again, so the page shows the activity's new state.
 */
class DelayHandler extends Handler {
    final GroupDetailActivity activity;

    DelayHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 17) {
            activity.loadActivityInfo();
        }
    }
}
