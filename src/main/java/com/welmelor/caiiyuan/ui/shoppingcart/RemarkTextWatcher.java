package com.welmelor.caiiyuan.ui.shoppingcart;

import android.text.Editable;
import android.text.TextWatcher;

import com.welmelor.caiiyuan.dialog.ReplyDialog;

/**
 * 订单备注: input holding characters that are not valid XML (emoji) is undone, with a toast, so
 * the remark sent with the order stays plain text.
 */
class RemarkTextWatcher implements TextWatcher {
	final OrderMakeActivity activity;

	/** 改动前的备注 **/
	private String before = "";

	RemarkTextWatcher(OrderMakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		before = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (ReplyDialog.hasInvalidChars(s.toString()) && !ReplyDialog.hasInvalidChars(before)) {
			activity.showToast("不支持输入表情符号");
			s.replace(0, s.length(), before);
		}
	}
}
