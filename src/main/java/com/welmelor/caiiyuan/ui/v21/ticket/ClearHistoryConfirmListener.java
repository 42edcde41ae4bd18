package com.welmelor.caiiyuan.ui.v21.ticket;

import com.galvolin.core.dialog.CommonDialog;

/**
 * "确认清空全部优惠券": the left button (确认清空) clears the history, the right one (不清空) keeps it.
 */
class ClearHistoryConfirmListener implements CommonDialog.OnConfirmListener {
    final HistoryTicketActivity activity;

    ClearHistoryConfirmListener(HistoryTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftConfirmAction() {
        activity.clearHistory();
    }

    @Override
    public void onRightConfirmAction() {
    }
}
