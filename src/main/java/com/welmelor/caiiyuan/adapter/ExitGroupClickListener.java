package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.bean.GroupBean;
import com.welmelor.caiiyuan.ui.v21.order.OrderV21Activity;

/**
 * The second row button: while the group is forming (status 0) it reads "我要退团" and asks to
 * confirm quitting; in every other status it reads "查看订单详情" and opens the orders.
 */
class ExitGroupClickListener implements View.OnClickListener {
	final GroupAdapter adapter;
	final GroupAdapter.GroupHolder holder;
	final int position;

	ExitGroupClickListener(GroupAdapter adapter, GroupAdapter.GroupHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GroupBean bean = adapter.getItem(position);
		if (bean.getStatus() == 0) {
			adapter.confirmExitGroupDialog(Integer.parseInt(bean.getId()));
		} else {
			Intent intent = new Intent(adapter.mContext, OrderV21Activity.class);
			adapter.mContext.startActivity(intent);
		}
	}
}
