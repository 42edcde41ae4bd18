package com.welmelor.caiiyuan.adapter;

import com.galvolin.core.dialog.CommonDialog;

/**
 * "确认退团": the left button (取消) only closes the dialog, the right one (确定) quits the group.
 */
class ExitGroupConfirmListener implements CommonDialog.OnConfirmListener {
	final GroupAdapter adapter;
	final int groupId;

	ExitGroupConfirmListener(GroupAdapter adapter, int groupId) {
		this.adapter = adapter;
		this.groupId = groupId;
	}

	@Override
	public void onLeftConfirmAction() {
	}

	@Override
	public void onRightConfirmAction() {
		adapter.exitGroup(groupId);
	}
}
