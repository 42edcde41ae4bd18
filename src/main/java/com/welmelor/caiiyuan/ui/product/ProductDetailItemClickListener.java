/*
 * Opens a new product detail screen for the hot-sale item tapped on the current detail screen.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.ProductBean;

class ProductDetailItemClickListener implements AdapterView.OnItemClickListener {

    final ProductDetailActivity activity;

    ProductDetailItemClickListener(ProductDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ProductDetailActivity.class);
        // The adapter index equals the click position, with no header offset, and the numeric id
        // is sent as a string under productId.
        intent.putExtra("productId",
                String.valueOf(((ProductBean) activity.hotSaleAdapter.getItem(position)).getProductId()));
        activity.context.startActivity(intent);
    }

}
