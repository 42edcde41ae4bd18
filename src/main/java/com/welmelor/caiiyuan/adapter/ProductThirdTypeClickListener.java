/*
 * Opens ClassifyDetailActivity for the tapped category item. It passes the SecondClassifyBean's id
 * as the String extra "categoryId" and its category name as "categoryName".
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.bean.SecondClassifyBean;
import com.welmelor.caiiyuan.ui.product.ClassifyDetailActivity;

class ProductThirdTypeClickListener implements View.OnClickListener {
    final ProductThirdTypeAdapter adapter;
    final int position;

    ProductThirdTypeClickListener(ProductThirdTypeAdapter productThirdTypeAdapter, int i) {
        adapter = productThirdTypeAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The bean is read once, so both extras come from the same item.
        SecondClassifyBean bean = adapter.getItem(position);

        Intent intent = new Intent(adapter.mContext, ClassifyDetailActivity.class);
        intent.putExtra("categoryId", String.valueOf(bean.getId()));
        intent.putExtra("categoryName", bean.getCategoryName());
        adapter.mContext.startActivity(intent);
    }
}
