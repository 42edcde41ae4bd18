/*
 * Opens the product detail screen for a tapped collection entry, passing the collected product's
 * id as the string extra productId.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.CollectBean;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final CollectActivity activity;
    CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header; the row's item is read from the list as it is shown.
        if (position > 0) {
            Intent i = new Intent(activity.context, ProductDetailActivity.class);
            CollectBean collect = (CollectBean) parent.getItemAtPosition(position);
            // The id goes through String.valueOf, so the detail screen must read productId as a
            // string extra.
            i.putExtra("productId", String.valueOf(collect.getCollectionProduct().getProductId()));
            activity.startActivity(i);
        }
    }
}
