/*
 * Handles a tap on one VideoProductAdapter row by starting ProductDetailActivity for that row's
 * product.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

/**
 * Row tap in the video's product list: opens the product's detail screen.
 */
class VideoProductClickListener implements View.OnClickListener {
    final VideoProductAdapter adapter;
    final int position;

    VideoProductClickListener(VideoProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
        // The id is turned into a String with String.valueOf and stored under the "productId"
        // extra, so the detail screen must read it as a string extra.
        intent.putExtra("productId", String.valueOf(adapter.getItem(position).getProductId()));
        adapter.mContext.startActivity(intent);
    }
}
