/*
 * Handles the popup's share item: the share dialog is opened on the detail screen, and then the
 * popup is closed.
 */
package com.welmelor.caiiyuan.ui.group;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 更多弹窗的"分享"
 */
class PopupShareClickListener implements View.OnClickListener {
    final GroupDetailActivity activity;
    final PopupWindow popupWindow;

    PopupShareClickListener(GroupDetailActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.showShareDialog();
        // The popup and the dialog are separate windows, so closing the popup leaves the dialog
        // shown.
        popupWindow.dismiss();
    }
}
