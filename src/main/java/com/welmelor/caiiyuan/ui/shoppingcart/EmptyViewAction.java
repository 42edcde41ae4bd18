/*
 * Click action for the cart's empty-state view: it asks CartApi to fetch the cart again, using the
 * activity's context and no callback.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.view.View;

import com.galvolin.core.widget.ClickAction;
import com.welmelor.caiiyuan.cart.CartApi;

class EmptyViewAction implements ClickAction {
	final ShoppingCarActivity activity;

	EmptyViewAction(ShoppingCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		CartApi.fetchCart(activity.context,null);
	}
}
