package com.welmelor.caiiyuan.ui;

import android.os.Handler;
import android.os.Message;

class WebMessageHandler extends Handler {
    final WelmeLorWebActivity webActivity;

    WebMessageHandler(WelmeLorWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    // arg1 == 1: obj is a title string; arg1 == 2: obj is a drawable resource id
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.arg1 == 1) {
            // The cast holds only for messages built in onPageStarted.
            webActivity.setTitle2((String) msg.obj);
        } else if (msg.arg1 == 2) {
            // Unboxes the Integer set in onActionResult. Any other obj type with arg1 2 throws
            // ClassCastException.
            webActivity.setRightIcon((int) msg.obj);
        }
    }
}
