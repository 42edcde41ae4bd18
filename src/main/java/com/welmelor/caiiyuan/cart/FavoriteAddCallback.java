/*
 * Handles an add-favourite response. Success refetches the cart, shows a confirmation toast and
 * then calls the caller's callback if one is set. Error only toasts the server message, so
 * callback is not called on failure.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;

import java.lang.reflect.Type;

final class FavoriteAddCallback extends JsonCallBack<BaseBean> {

	final Context appContext;
	final ResultCallback callback;

	FavoriteAddCallback(Context context, Type type, boolean isBlockRequest, boolean isLoadCache, Context appContext, ResultCallback callback) {
		super(context, type, isBlockRequest, isLoadCache);
		this.appContext = appContext;
		this.callback = callback;
	}

	@Override
	public void handleSuccess(BaseBean data) {
		CartApi.fetchCart(appContext, null);
		AndroidUtils.showToast(appContext, "收藏成功");
		if (callback != null)
			callback.onResult(data);
	}

	@Override
	public void handleError(BaseBean data) {
		AndroidUtils.showToast(appContext, data.getMsg());
	}

}
