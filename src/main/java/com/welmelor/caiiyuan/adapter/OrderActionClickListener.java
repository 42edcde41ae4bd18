/*
 * Handles taps on an order row's action button. It reads the button's current label and picks one
 * of three actions: cancel the order through the adapter, open ProductCommentActivity with the
 * whole order, or open OrderTrackActivity with the order id. The adapter must set the label before
 * any click, because the label is the only thing that selects the action.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welmelor.caiiyuan.ui.order.OrderTrackActivity;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;

class OrderActionClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderViewHolder holder;
    final int position;

    OrderActionClickListener(OrderAdapter orderAdapter, OrderViewHolder orderViewHolder, int i) {
        adapter = orderAdapter;
        holder = orderViewHolder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Labels are compared as exact strings. Any label other than the three listed makes the
        // click do nothing.
        if (TextUtils.equals(holder.actionButton.getText(), "取消订单")) {
            adapter.cancelOrder(adapter.getItem(position).getSoHeader().getId() + "");
        } else if (TextUtils.equals(holder.actionButton.getText(), "去评价")) {
            Intent intent = new Intent(adapter.mContext, ProductCommentActivity.class);
            intent.putExtra("orderBean", adapter.getItem(position));
            adapter.mContext.startActivity(intent);
        } else if (TextUtils.equals(holder.actionButton.getText(), "物流追踪")) {
            Intent intent = new Intent(adapter.mContext, OrderTrackActivity.class);
            intent.putExtra("orderId", adapter.getItem(position).getSoHeader().getId());
            adapter.mContext.startActivity(intent);
        }
    }
}
