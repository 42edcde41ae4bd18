package com.welmelor.caiiyuan.ui.product;

import android.view.View;

import com.galvolin.core.widget.OnReloadListener;

/**
 * Retry from the reload view reruns the hot-sale product request.
 */
class HotSaleClickListener implements OnReloadListener {

    final HotSaleProductActivity activity;

    HotSaleClickListener(HotSaleProductActivity hotSaleProductActivity) {
        this.activity = hotSaleProductActivity;
    }

    @Override
    public void onReload(View view) {
        activity.loadProducts();
    }

}
