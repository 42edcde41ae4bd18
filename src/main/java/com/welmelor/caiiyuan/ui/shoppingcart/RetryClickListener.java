/*
 * ClickAction that reloads the recommended products by calling the cart activity's
 * loadRecommendProducts on every click, for example from a retry view.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.view.View;

import com.galvolin.core.widget.ClickAction;

class RetryClickListener implements ClickAction {
    final ShoppingCarActivity activity;

    /**
     * Creates a new instance of RetryClickListener.
     */
    RetryClickListener(final ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.loadRecommendProducts();
    }
}
