/*
 * Click action that re-runs the hot-sale activity's loadProducts, so a tap requests the product
 * list again.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.View;

import com.galvolin.core.widget.ClickAction;

class HotSaleClickListener implements ClickAction {

    final HotSaleProductActivity activity;

    HotSaleClickListener(HotSaleProductActivity hotSaleProductActivity) {
        this.activity = hotSaleProductActivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadProducts();
    }

}
