/*
 * Handles a tap on a whole group row. It reads the GroupBean at the stored position and passes its
 * parsed id and activity id to GroupAdapter.toDetailPage.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.GroupBean;

/**
 * Opens the detail screen of the tapped group row.
 */
class GroupItemClickListener implements View.OnClickListener {
	final GroupAdapter adapter;
	final int position;

	GroupItemClickListener(GroupAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GroupBean bean = adapter.getItem(position);
		// Integer.parseInt throws NumberFormatException if the String id is null or not a whole
		// number.
		adapter.toDetailPage(Integer.parseInt(bean.getId()), bean.getActivityId());
	}
}
