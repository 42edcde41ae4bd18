/*
 * Finishes the OrderPayActivity reached through OrderPayLotteryCallback when the lottery dialog is
 * dismissed, however it gets closed.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.DialogInterface;

class LotteryDismissListener implements DialogInterface.OnDismissListener {
    final OrderPayLotteryCallback callback;

    LotteryDismissListener(OrderPayLotteryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.activity.finish();
    }
}
