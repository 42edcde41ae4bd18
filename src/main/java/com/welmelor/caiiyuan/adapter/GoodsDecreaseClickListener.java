/*
 * Click handler for the minus button of a cart row; it lowers the quantity by one through the
 * adapter, or deletes the item once only one is left.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CartItem;

class GoodsDecreaseClickListener implements View.OnClickListener {
    final GoodsAdapter goodsAdapter;
    final CartItem cartItem;
    final GoodsViewHolder viewHolder;

    /**
     * @param adapter the adapter
     * @param item the item
     * @param holder the holder
     */
    GoodsDecreaseClickListener(GoodsAdapter adapter, CartItem item,GoodsViewHolder holder) {
        this.goodsAdapter = adapter;
        this.cartItem = item;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // A missing item or product only shows a toast, so no request is built from null data.
        if (cartItem == null || cartItem.getNewProduct() == null) {
            goodsAdapter.toShowToast("该商品不存在");
        } else {
            // Quantity 3 sends an edit to 2, while quantity 1 goes to delete, so editing never
            // sets the count to 0.
            if (cartItem.getQuantity() > 1) {
                goodsAdapter.orderEdit(viewHolder.decreaseButton, cartItem.getHashCode(), cartItem
                        .getNewProduct().getProductId(), cartItem.getQuantity() - 1);
            } else {
                goodsAdapter.deleteOrder(cartItem.getNewProduct().getProductId(), cartItem.getQuantity());
            }
        }
    }
}
