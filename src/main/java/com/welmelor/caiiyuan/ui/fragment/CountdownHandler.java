/*
 * Runs a one-second countdown on HourGrabFragment's shared remainingSeconds. Each tick logs and
 * decrements the value, redraws it through formatCountdown, and queues the next tick until the
 * value reaches zero.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final HourGrabFragment fragment;

    CountdownHandler(HourGrabFragment hourGrabFragment) {
        this.fragment = hourGrabFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 17 is the once-per-second countdown tick
        if (msg.what == 17) {
            // Queued ticks are dropped first so that only one stays pending. Starting from 1, a
            // tick draws 0 and queues nothing more.
            fragment.tickHandler.removeMessages(17);
            fragment.log("endTime:" + fragment.remainingSeconds);
            fragment.remainingSeconds -= 1;
            if (fragment.remainingSeconds <= 0) {
                fragment.formatCountdown(0);
            } else {
                fragment.formatCountdown(fragment.remainingSeconds);
                fragment.tickHandler.sendEmptyMessageDelayed(17, 1000);
            }
        }
    }
}
