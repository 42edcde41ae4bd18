/*
 * Click listener that forwards each click to the cart activity's postCartEvent with "toHomePage",
 * the same event that CartEmptyHomeListener posts.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.view.View;

class CartHeaderHomeListener implements View.OnClickListener {

    final ShoppingCarActivity activity;

    /**
     * Creates a new instance of CartHeaderHomeListener.
     */
    CartHeaderHomeListener(final ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.postCartEvent("toHomePage");
    }
}
