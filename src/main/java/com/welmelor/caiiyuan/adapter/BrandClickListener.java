/*
 * Opens the category detail screen for the brand at a fixed adapter position when that row is
 * clicked.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.bean.BrandBean;
import com.welmelor.caiiyuan.ui.product.ClassifyDetailActivity;

/**
 * 品牌馆
 */
class BrandClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final int position;

    BrandClickListener(BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is created, so it must still index a valid item
        // when the click arrives.
        BrandBean bean = adapter.getItem(position);
        // 分类列表
        Intent intent = new Intent(adapter.mContext, ClassifyDetailActivity.class);
        // The brand id is sent as a string under categoryId and its name under categoryName, so
        // the brand opens as a category listing.
        intent.putExtra("categoryId", String.valueOf(bean.getId()));
        intent.putExtra("categoryName", bean.getBrandName());
        adapter.mContext.startActivity(intent);
    }
}
