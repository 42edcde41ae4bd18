/*
 * Click listener that sends "toClassifyPage" to the cart activity's postCartEvent on every click,
 * the counterpart of the two "toHomePage" listeners.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.view.View;

class ToClassifyPageListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    /**
     * Creates a new instance of ToClassifyPageListener.
     */
    ToClassifyPageListener(final ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.postCartEvent("toClassifyPage");
    }
}
