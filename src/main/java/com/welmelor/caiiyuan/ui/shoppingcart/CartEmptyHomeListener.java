/*
 * Click listener that passes every click to the cart activity as the event string "toHomePage"
 * through postCartEvent, the same string CartHeaderHomeListener sends.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.view.View;

/**
 * Holds the activity that receives the event; it is set once in the constructor.
 */
class CartEmptyHomeListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    /**
     * Creates a new instance of CartEmptyHomeListener.
     */
    CartEmptyHomeListener(final ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.postCartEvent("toHomePage");
    }
}
