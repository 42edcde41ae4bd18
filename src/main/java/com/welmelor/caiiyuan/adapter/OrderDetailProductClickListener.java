/*
 * Opens ProductDetailActivity for the product in the order-detail row at the captured position,
 * passing its product id in the "productId" extra.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

class OrderDetailProductClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;
    final int position;

    OrderDetailProductClickListener(OrderDetailAdapter orderDetailAdapter, int i) {
        adapter = orderDetailAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
        // String.valueOf makes the extra a String whatever type getProductId returns; for example,
        // 42 becomes "42".
        intent.putExtra("productId", String.valueOf(adapter.getItem(position).getProductId()));
        adapter.mContext.startActivity(intent);
    }
}
