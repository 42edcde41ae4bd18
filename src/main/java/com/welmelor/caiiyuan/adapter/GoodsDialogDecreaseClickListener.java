/*
 * Click handler for the minus control in the cart dialog list; it edits the quantity down by one
 * through the adapter and never deletes the item.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.utils.AndroidUtils;
import com.welmelor.caiiyuan.bean.CartItem;

class GoodsDialogDecreaseClickListener implements View.OnClickListener {
    final GoodsDialogAdapter goodsDialogAdapter;
    final CartItem cartItem;
    final GoodsDialogHolder viewHolder;

    /**
     * @param adapter  the adapter
     * @param item     the item
     * @param holder the holder
     */
    GoodsDialogDecreaseClickListener(GoodsDialogAdapter adapter, CartItem item, GoodsDialogHolder holder) {
        this.goodsDialogAdapter = adapter;
        this.cartItem = item;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // At quantity 1 the item stays and a toast asks the user to buy at least one; at quantity
        // 2 the edit sends 1.
        if (cartItem.getQuantity() > 1) {
            // Here the check image is the view handed to the edit call.
            goodsDialogAdapter.orderEdit(viewHolder.checkImage, cartItem.getHashCode(),
                    cartItem.getNewProduct().getProductId(), cartItem.getQuantity() - 1);
        } else {
            AndroidUtils.showToast(goodsDialogAdapter.mContext, "亲，您总得买一件吧！");
        }
    }
}
