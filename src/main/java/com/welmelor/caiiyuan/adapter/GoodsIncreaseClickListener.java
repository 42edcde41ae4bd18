/*
 * Click handler for the plus button of a cart row that raises the quantity by one through the
 * adapter, capped by the product stock.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.utils.AndroidUtils;
import com.welmelor.caiiyuan.bean.CartItem;

class GoodsIncreaseClickListener implements View.OnClickListener {
    final GoodsAdapter goodsAdapter;
    final CartItem cartItem;
    final GoodsViewHolder viewHolder;

    /**
     * @param adapter       the adapter
     * @param item          the item
     * @param holder the holder
     */
    GoodsIncreaseClickListener(GoodsAdapter adapter, CartItem item,GoodsViewHolder holder) {
        this.goodsAdapter = adapter;
        this.cartItem = item;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // A missing item or product gets the same maximum-reached toast as a full quantity and
        // sends no request; with stock 3, quantity 3 stops here and quantity 2 edits to 3.
        if (cartItem == null || cartItem.getNewProduct() == null
                || cartItem.getQuantity() >= cartItem.getNewProduct().getStock()) {
            AndroidUtils.showToast(goodsAdapter.mContext, "亲，已经达到该商品的最大购买数量了哦");
        } else {
            // The plus button is the view handed to the edit call.
            goodsAdapter.orderEdit(viewHolder.increaseButton, cartItem.getHashCode(), cartItem
                    .getNewProduct().getProductId(), cartItem.getQuantity() + 1);
        }
    }
}
