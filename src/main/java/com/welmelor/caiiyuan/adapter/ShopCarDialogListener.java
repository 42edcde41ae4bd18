/*
 * Dialog listener for a cart deletion. Confirming calls the adapter's deleteOrder with the product
 * id and position given at construction; single-click and cancel do nothing.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;

/**
 * 购物车
 */
class ShopCarDialogListener implements CommonDialogListener {
    final ShopCarGoodsAdapter adapter;
    final long productId;
    final int position;

    ShopCarDialogListener(ShopCarGoodsAdapter adapter, long productId, int position) {
        this.adapter = adapter;
        this.productId = productId;
        this.position = position;
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void onCancel(View view) {
    }

    @Override
    public void onConfirm(View view) {
        adapter.deleteOrder(productId, position);
    }
}
