/*
 * Supplies LotteryCallback's PaySuccessDialog with a VoidCallback and holds on to the callback
 * that built it.
 */
package com.welmelor.caiiyuan.ui.order;

import com.welmelor.caiiyuan.dialog.VoidCallback;

/**
 * 抽奖对话框的回调，不做任何处理
 */
class LotteryDialogListener implements VoidCallback {

    final LotteryCallback callback;

    LotteryDialogListener(LotteryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
    }
}
