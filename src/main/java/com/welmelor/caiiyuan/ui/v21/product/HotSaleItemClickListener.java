/*
 * Handles taps on the recommended-product list in HotSaleFragment. It looks up the tapped product
 * in the fragment's adapter and starts ProductDetailV21Activity with that product's id.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.ProductBean;

/**
 * 猜你爱买的商品: opens its detail page.
 */
class HotSaleItemClickListener implements AdapterView.OnItemClickListener {
    final HotSaleFragment fragment;

    HotSaleItemClickListener(HotSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the adapter index, so the list must not add header rows
        // that would shift it.
        ProductBean product = fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), ProductDetailV21Activity.class);
        // The id travels as a string extra; for example, 305 becomes "305".
        intent.putExtra(ProductDetailV21Activity.EXTRA_PRODUCT_ID, String.valueOf(product.getId()));
        fragment.startActivity(intent);
    }
}
