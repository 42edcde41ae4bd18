/*
 * Lowers a cart item's quantity by one through orderEdit in modify mode. At quantity one or less
 * it opens the adapter's delete dialog instead, and a missing item or product shows a toast.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CartItem;

/**
 * 购物车
 */
class ShopCarMinusClickListener implements View.OnClickListener {
    final ShopCarGoodsAdapter adapter;
    final CartItem item;
    final ShopCarViewHolder holder;

    ShopCarMinusClickListener(ShopCarGoodsAdapter adapter, CartItem item, ShopCarViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item == null || item.getNewProduct() == null) {
            adapter.toShowToast("该商品不存在");
        } else {
            if (item.getQuantity() == 1) {
            }
            // For example, quantity 3 is sent as 2 with the minus button as the view, while
            // quantity 1 goes to showLogoutDialog with the product id and that quantity.
            if (item.getQuantity() > 1) {
                adapter.orderEdit(holder.minusButton, item.getHashCode(), item.getNewProduct().getProductId(), item.getQuantity() - 1, ShopCarGoodsAdapter.MODITY_TYPE, item.getNewProduct().getExchangeId());
            } else {
                adapter.showLogoutDialog(item.getNewProduct().getProductId(), item.getQuantity());
            }
        }
    }
}
