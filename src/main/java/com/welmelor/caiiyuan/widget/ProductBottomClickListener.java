/*
 * Routes clicks on the product bottom bar by view id to the owning WelmeLorProductBottomView. Plus
 * and minus change the quantity, the three purchase buttons add the current product and quantity
 * to the cart, and the cart icon opens the cart.
 */
package com.welmelor.caiiyuan.widget;

import android.view.View;

import com.welmelor.caiiyuan.R;

class ProductBottomClickListener implements View.OnClickListener {

	final WelmeLorProductBottomView view;

	ProductBottomClickListener(
			WelmeLorProductBottomView welmeLorProductBottomView) {
		this.view = welmeLorProductBottomView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plus:
			this.view.increaseQuantity();
			break;
		case R.id.minus:
			this.view.decreaseQuantity();
			break;
		case R.id.buy_button:
		case R.id.add_to_cart_button:
		case R.id.buy_now_button:
			this.view.addToCart(this.view.productId,
					this.view.quantity);
			break;
		case R.id.cart_image_button:
			this.view.openCart();
			break;
		default:
			break;
		}
	}

}
