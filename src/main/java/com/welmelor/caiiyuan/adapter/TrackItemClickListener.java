/*
 * Opens the product detail screen for the TrackAdapter item at a stored position, sending its
 * product id as a string extra under productId.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

class TrackItemClickListener implements View.OnClickListener {
    final TrackAdapter adapter;
    final int position;

    TrackItemClickListener(TrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's mContext builds the intent and starts the activity, and the stored
        // position must still be valid when the click arrives.
        Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
        intent.putExtra("productId", String.valueOf(adapter.getItem(position).getProductId()));
        adapter.mContext.startActivity(intent);
    }
}
