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
		case R.id.btn_add_to_cart:
			this.view.addToCart(this.view.productId,
					this.view.quantity);
			break;
		case R.id.btn_cart:
			this.view.openCart();
			break;
		default:
			break;
		}
	}

}
