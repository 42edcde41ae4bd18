/*
 * Opens the product detail screen for the hot-sale item tapped on the search screen.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.ProductBean;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ProductDetailActivity.class);
        // The click position is used directly as the adapter index, and the numeric id travels as
        // a string under productId.
        intent.putExtra("productId",
                String.valueOf(((ProductBean) activity.hotSaleAdapter.getItem(position)).getProductId()));
        activity.context.startActivity(intent);
    }

}
