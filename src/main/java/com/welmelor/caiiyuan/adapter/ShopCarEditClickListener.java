/*
 * Toggles selection of one cart item by sending its unchanged quantity to orderEdit in select
 * mode, with the holder's check box as the view.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CartItem;

/**
 * 购物车
 */
class ShopCarEditClickListener implements View.OnClickListener {
    final ShopCarGoodsAdapter adapter;
    final CartItem item;
    final ShopCarViewHolder holder;

    ShopCarEditClickListener(ShopCarGoodsAdapter adapter, CartItem item, ShopCarViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Gift items are skipped. The item and its product must be non-null here, since they are
        // read without checks.
        if (!item.isGift()) {
            adapter.orderEdit(holder.checkBox, item.getHashCode(), item.getNewProduct().getProductId(), item.getQuantity(), ShopCarGoodsAdapter.SELECT_TYPE, item.getNewProduct().getExchangeId());
        }
    }
}
