/*
 * Opens ProductDetailActivity for the sub-type list item at the captured position, passing its
 * product id as the String extra "productId"; for example, id 7 becomes "7".
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

class ProductSubTypeClickListener implements View.OnClickListener {
    final ProductSubTypeAdapter adapter;
    final int position;

    ProductSubTypeClickListener(ProductSubTypeAdapter productSubTypeAdapter, int i) {
        adapter = productSubTypeAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
        intent.putExtra("productId", String.valueOf(adapter.getItem(position).getProductId()));
        adapter.mContext.startActivity(intent);
    }
}
