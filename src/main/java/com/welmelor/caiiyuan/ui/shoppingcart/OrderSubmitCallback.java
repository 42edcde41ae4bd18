/*
 * Handles the order submission reply for OrderMakeActivity. Success passes the new order number to
 * goToPay, refetches the cart with no callback, and hides the progress indicator. An error shows
 * the server message and also hides it, so progress ends on both paths.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.cart.CartApi;

import java.lang.reflect.Type;

class OrderSubmitCallback extends JsonCallBack<JsonBean<OrderBean>> {
	final OrderMakeActivity activity;

	OrderSubmitCallback(OrderMakeActivity activity, Context context, Type type, boolean hasDialog) {
		super(context, type, hasDialog);
		this.activity = activity;
	}

	@Override
	public void handleSuccess(JsonBean<OrderBean> response) {
		OrderBean payResponseData = response.getData();

		activity.goToPay(payResponseData.getOrderNo());
        CartApi.fetchCart(activity.context,null);
		activity.dismissProgress();

	}

	@Override
	public void handleError(JsonBean<OrderBean> response) {
		activity.showToast(response.getMsg());
		activity.dismissProgress();
	}
}
