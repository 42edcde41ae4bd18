/*
 * Click handler for OrderDetailAdapter. It only shows the fixed toast "do something" and changes
 * no state.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

class OrderDetailPlaceholderClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;

    OrderDetailPlaceholderClickListener(OrderDetailAdapter orderDetailAdapter) {
        adapter = orderDetailAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toShowToast("do something");
    }
}
