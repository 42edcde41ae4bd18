/*
 * Click handler for the plus control in the cart dialog list, raising the quantity by one through
 * the adapter unless the product stock is reached.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.utils.AndroidUtils;
import com.welmelor.caiiyuan.bean.CartItem;

class GoodsDialogIncreaseClickListener implements View.OnClickListener {
    final GoodsDialogAdapter goodsDialogAdapter;
    final CartItem cartItem;
    final GoodsDialogHolder viewHolder;

    /**
     * @param adapter  the adapter
     * @param item     the item
     * @param holder the holder
     */
    GoodsDialogIncreaseClickListener(GoodsDialogAdapter adapter, CartItem item, GoodsDialogHolder holder) {
        this.goodsDialogAdapter = adapter;
        this.cartItem = item;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // With stock 5, quantity 4 sends an edit to 5, while quantity 5 only shows the
        // maximum-reached toast.
        if (cartItem.getQuantity() >= cartItem.getNewProduct().getStock()) {
            AndroidUtils.showToast(goodsDialogAdapter.mContext, "亲，已经达到该商品的最大购买数量了哦");
        } else {
            // Here the icon image is the view handed to the edit call.
            goodsDialogAdapter.orderEdit(viewHolder.iconImage, cartItem.getHashCode(),
                    cartItem.getNewProduct().getProductId(), cartItem.getQuantity() + 1);
        }
    }
}
