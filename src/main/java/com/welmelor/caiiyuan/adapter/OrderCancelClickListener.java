/*
 * Connects a row's cancel button to OrderAdapterV21.cancelOrder, passing the sale number of the
 * order at the stored position.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

/**
 * "取消订单": cancels the row's order by its sale number.
 */
class OrderCancelClickListener implements View.OnClickListener {
	final OrderAdapterV21 adapter;
	final OrderAdapterV21.OrderHolder holder;
	final int position;

	OrderCancelClickListener(OrderAdapterV21 adapter, OrderAdapterV21.OrderHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The item is looked up at click time, so the position must still be valid in the
		// adapter's data.
		adapter.cancelOrder(adapter.getItem(position).getSaleNo());
	}
}
