/*
 * Opens the send-time picker for OrderMakeActivity when clicked. A non-empty timeList goes to a
 * new SendTimeDialog shown under the tag "sendTime", with a SendTimeDateListener built from this
 * object, which carries the activity and view. A null or empty list only shows a toast.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.view.View;
import android.widget.TextView;

import com.welmelor.caiiyuan.dialog.SendTimeDialog;

class SendTimeClickListener implements View.OnClickListener {
	final OrderMakeActivity activity;
	final TextView view;

	SendTimeClickListener(OrderMakeActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (activity.timeList != null && activity.timeList.size() != 0) {
			SendTimeDialog sendTimeDialog = new SendTimeDialog();
			sendTimeDialog.setTimeItems(activity.timeList);
			sendTimeDialog.setOnSelectDateListener(new SendTimeDateListener(this));
			sendTimeDialog.show(activity.getSupportFragmentManager(), "sendTime");
		} else {
			activity.showToast("网络不给力");
		}
	}
}
