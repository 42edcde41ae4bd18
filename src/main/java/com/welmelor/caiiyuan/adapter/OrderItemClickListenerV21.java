package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.v21.order.OrderDetailV21Activity;

/**
 * Opens the (web) detail page of one v21 order row; the page reads the sale number from the
 * "orderNo" extra.
 */
class OrderItemClickListenerV21 implements View.OnClickListener {
	final OrderAdapterV21 adapter;
	final int position;

	OrderItemClickListenerV21(OrderAdapterV21 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, OrderDetailV21Activity.class);
		intent.putExtra("orderNo", adapter.getItem(position).getSaleNo());
		adapter.mContext.startActivity(intent);
	}
}
