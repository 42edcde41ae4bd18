/*
 * Opens the product detail screen for a tapped search result, passing its product id as a string.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.ProductBean;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 第一项为列表头，商品从下一项开始
        if (position > 0) {
            Intent intent = new Intent(activity.context, ProductDetailActivity.class);
            // The click position is shifted down by one to reach the adapter: position 3 opens
            // item 2, and position 0 opens nothing.
            intent.putExtra("productId",
                    String.valueOf(((ProductBean) activity.adapter.getItem(position - 1)).getProductId()));
            activity.startActivity(intent);
        }
    }

}
