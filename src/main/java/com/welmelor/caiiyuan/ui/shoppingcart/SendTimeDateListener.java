/*
 * Handles a date picked in the send-time dialog: it writes the shown date to the click listener's
 * label and sets the activity's deliveryTime from the matching timeList entry.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.galvolin.core.utils.DateUtils;
import com.welmelor.caiiyuan.dialog.SendTimeDialog;

class SendTimeDateListener implements SendTimeDialog.OnSelectDateListener {
    final SendTimeClickListener clickListener;

    SendTimeDateListener(SendTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void OnSelectDateCallback(String date, int i) {
        clickListener.view.setText(date);
        // Index i must be valid in activity.timeList, and the entry's show date, not the displayed
        // text, is converted for the API.
        clickListener.activity.deliveryTime = DateUtils.toApiDate(clickListener.activity.timeList.get(i).getShowDate());
    }
}
