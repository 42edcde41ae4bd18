/*
 * Deletes one cart item through the adapter's deleteOrder, passing its product id and quantity. If
 * the item or its product is null, it shows a missing-product toast instead.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CartItem;

/**
 * 购物车
 */
class ShopCarDeleteClickListener implements View.OnClickListener {
    final ShopCarGoodsAdapter adapter;
    final CartItem item;

    ShopCarDeleteClickListener(ShopCarGoodsAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item == null || item.getNewProduct() == null) {
            adapter.toShowToast("该商品不存在");
        } else {
            adapter.deleteOrder(item.getNewProduct().getProductId(), item.getQuantity());
        }
    }
}
