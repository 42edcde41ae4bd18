/*
 * Opens OrderDetailActivity with the tapped order in the "order" extra, started for a result with
 * request code 11.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.order.OrderActivity;
import com.welmelor.caiiyuan.ui.order.OrderDetailActivity;

class OrderItemClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final int position;

    OrderItemClickListener(OrderAdapter orderAdapter, int i) {
        adapter = orderAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an OrderActivity, because the start below casts it. Any
        // other context throws ClassCastException on click.
        Intent intent = new Intent(adapter.mContext, OrderDetailActivity.class);
        intent.putExtra("order", adapter.getItem(position));
        ((OrderActivity) adapter.mContext).startActivityForResult(intent, 11);
    }
}
