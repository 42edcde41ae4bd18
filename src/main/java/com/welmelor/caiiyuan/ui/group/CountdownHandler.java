package com.welmelor.caiiyuan.ui.group;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时: counts countdownSeconds down once a second. When it runs out, the activity's state has
 * changed, so the activity info is loaded again shortly after.
 */
class CountdownHandler extends Handler {
    final GroupDetailActivity activity;

    CountdownHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 17 is the once-per-second countdown tick
        if (msg.what == 17) {
            // Dropping any pending tick first keeps a single chain running.
            removeMessages(17);
            activity.countdownSeconds -= 1;
            if (activity.countdownSeconds <= 0) {
                activity.formatCountdown(0);
                if (activity.delayHandler != null) {
                    activity.delayHandler.sendEmptyMessageDelayed(17, 1000);
                }
            } else {
                activity.formatCountdown(activity.countdownSeconds);
                sendEmptyMessageDelayed(17, 1000);
            }
        }
    }
}
