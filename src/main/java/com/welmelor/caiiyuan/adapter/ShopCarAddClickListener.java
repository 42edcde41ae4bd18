/*
 * Raises one cart item's quantity by one through the adapter's orderEdit in modify mode, passing
 * the add button as the view. A missing item or product, or a quantity already at stock, shows a
 * maximum-quantity toast instead.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.utils.CommonUtils;
import com.welmelor.caiiyuan.bean.CartItem;

class ShopCarAddClickListener implements View.OnClickListener {
    final ShopCarGoodsAdapter adapter;
    final CartItem item;
    final ShopCarViewHolder holder;

    ShopCarAddClickListener(ShopCarGoodsAdapter adapter, CartItem item, ShopCarViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Quantity must stay below stock. With stock 5, quantity 4 is sent as 5, while quantity 5
        // is refused.
        if (item == null || item.getNewProduct() == null || item.getQuantity() >= item.getNewProduct().getStock()) {
            CommonUtils.showToast(adapter.mContext, "亲，已经达到该商品的最大购买数量了哦");
        } else {
            adapter.orderEdit(holder.addButton, item.getHashCode(), item.getNewProduct().getProductId(), item.getQuantity() + 1, ShopCarGoodsAdapter.MODITY_TYPE, item.getNewProduct().getExchangeId());
        }
    }
}
