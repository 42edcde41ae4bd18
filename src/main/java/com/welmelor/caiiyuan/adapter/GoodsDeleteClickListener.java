/*
 * Click handler for the delete button of a cart row, which asks the adapter to remove the whole
 * item by its product id and current quantity.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CartItem;

class GoodsDeleteClickListener implements View.OnClickListener {
    final GoodsAdapter goodsAdapter;
    final CartItem cartItem;

    /**
     * @param adapter the adapter
     * @param item the item
     */
    GoodsDeleteClickListener(GoodsAdapter adapter, CartItem item) {
        this.goodsAdapter = adapter;
        this.cartItem = item;
    }

    @Override
    public void onClick(View view) {
        // A missing item or product only shows a toast and sends no delete request.
        if (cartItem == null || cartItem.getNewProduct() == null) {
            goodsAdapter.toShowToast("该商品不存在");
        } else {
            goodsAdapter.deleteOrder(cartItem.getNewProduct().getProductId(), cartItem.getQuantity());
        }
    }
}
