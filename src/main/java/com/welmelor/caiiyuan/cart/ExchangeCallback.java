/*
 * Handles the response to a cart change request. On success it refetches the cart with no
 * follow-up callback, then hands the BaseBean to the caller's callback. On error it toasts the
 * server message and still hands the bean over, so the caller hears of both outcomes.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;

import java.lang.reflect.Type;

final class ExchangeCallback extends JsonCallBack<BaseBean> {

	final Context appContext;
	/**
	 * Raw-typed and possibly null; both handlers check it before use.
	 */
	final ResultCallback callback;

	ExchangeCallback(Context context, Type type, boolean isBlockRequest, boolean isLoadCache, Context appContext, ResultCallback callback) {
		super(context, type, isBlockRequest, isLoadCache);
		this.appContext = appContext;
		this.callback = callback;
	}

	@Override
	public void handleSuccess(BaseBean data) {
		CartApi.fetchCart(appContext, null);
		if (callback != null)
			callback.onResult(data);
	}

	@Override
	public void handleError(BaseBean data) {
		AndroidUtils.showToast(appContext, data.getMsg());
		if (callback != null)
			callback.onResult(data);
	}
}
