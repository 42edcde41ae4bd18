/*
 * Does the same navigation as the row tap: the group at the stored position is sent to
 * GroupAdapter.toDetailPage by its parsed id and its activity id.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.GroupBean;

/**
 * "查看团详情": opens the detail screen of the row's group.
 */
class ViewGroupDetailClickListener implements View.OnClickListener {
	final GroupAdapter adapter;
	final int position;

	ViewGroupDetailClickListener(GroupAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GroupBean bean = adapter.getItem(position);
		// Integer.parseInt throws NumberFormatException if the group's String id is null or not a
		// whole number.
		adapter.toDetailPage(Integer.parseInt(bean.getId()), bean.getActivityId());
	}
}
