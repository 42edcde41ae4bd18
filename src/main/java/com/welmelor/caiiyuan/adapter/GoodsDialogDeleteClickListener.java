/*
 * Click handler for the delete control in the cart dialog list, asking the adapter to remove the
 * item bound at construction, sending its product id and its current quantity.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CartItem;

class GoodsDialogDeleteClickListener implements View.OnClickListener {
    final GoodsDialogAdapter goodsDialogAdapter;
    final CartItem cartItem;

    /**
     * @param adapter the adapter
     * @param item    the item
     */
    GoodsDialogDeleteClickListener(GoodsDialogAdapter adapter, CartItem item) {
        this.goodsDialogAdapter = adapter;
        this.cartItem = item;
    }

    @Override
    public void onClick(View view) {
        goodsDialogAdapter.deleteOrder(cartItem.getNewProduct().getProductId(), cartItem.getQuantity());
    }
}
