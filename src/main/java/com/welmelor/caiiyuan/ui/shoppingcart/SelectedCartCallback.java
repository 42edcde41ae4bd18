package com.welmelor.caiiyuan.ui.shoppingcart;

import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the order page's goods views from the cart, keeping only items whose getSelected() is
 * exactly 1. Loading is dismissed first.
 */
class SelectedCartCallback implements ResultCallback<ShoppingCarBean> {
    final OrderMakeActivity activity;

    SelectedCartCallback(OrderMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ShoppingCarBean data) {
        activity.dismissProgress();
        List<CartItem> temps = null;
        if (data.getCartDto() != null) {
            temps = data.getCartDto().getCartItems();
        }
        List<CartItem> items = new ArrayList<>();
        if (temps != null && temps.size() > 0) {
            for (int i = 0; i < temps.size(); i++) {
                activity.logDebug("selected:" + temps.get(i).getSelected());
                if (temps.get(i).getSelected() == 1) {
                    items.add(temps.get(i));
                }
            }
        }
        // Old views are removed before new ones are added, so rows are not doubled. A missing
        // CartDto gives an empty list, and null is passed to showCartSummary.
        activity.goodsContainer.removeAllViews();
        activity.addGoodsList(items);
        activity.showCartSummary(data.getCartDto());

    }
}
