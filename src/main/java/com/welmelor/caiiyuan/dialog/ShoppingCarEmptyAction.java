/*
 * Retry action for the cart sheet's empty view. It asks CartApi to fetch the cart again and passes
 * null instead of a callback.
 */
package com.welmelor.caiiyuan.dialog;

import android.view.View;

import com.galvolin.core.widget.ClickAction;
import com.welmelor.caiiyuan.cart.CartApi;

class ShoppingCarEmptyAction implements ClickAction {

    ShoppingCarDialog dialog;
    
    ShoppingCarEmptyAction(ShoppingCarDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        CartApi.fetchCart(dialog.context, null);
    }
    
}
