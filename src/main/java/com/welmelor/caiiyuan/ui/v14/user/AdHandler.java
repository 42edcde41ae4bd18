package com.welmelor.caiiyuan.ui.v14.user;

import android.os.Handler;
import android.os.Message;

/**
 * 广告倒计时: once a second the skip text shows the seconds left; at 0 the app moves on.
 */
class AdHandler extends Handler {
    final AdActivity activity;

    AdHandler(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 17 is the once-per-second tick
        if (msg.what == 17) {
            if (activity.secondsLeft > 0) {
                activity.adText.setText("跳过 " + activity.secondsLeft + "s");
                activity.secondsLeft -= 1;
                sendEmptyMessageDelayed(17, 1000);
            } else {
                activity.enterNextScreen();
            }
        }
    }
}
