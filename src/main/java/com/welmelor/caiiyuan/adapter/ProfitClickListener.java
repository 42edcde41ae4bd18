/*
 * Adds the product at a stored position to the order, with quantity one, when the adapter's amount
 * meets the item's condition. Otherwise it shows a limit toast.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

/**
 * 优惠
 */
class ProfitClickListener implements View.OnClickListener {
    final ProfitAdapter adapter;
    final int position;
    final ProfitViewHolder holder;

    ProfitClickListener(ProfitAdapter adapter, int position, ProfitViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Equality counts as met. For example, condition 50 with amount 50 adds one unit, while
        // amount 49 shows the toast.
        if (adapter.getItem(position).getCondition() <= adapter.amount) {
            adapter.addOrder(holder.iconView, adapter.getItem(position).getProductId(), 1, adapter.getItem(position).getExchangeId());
        } else {
            adapter.toShowToast("亲，你获得的优惠商品已达上限哦");
        }
    }

}
