/*
 * Handles a remove-favourite response. Success refetches the cart through fetchCart with no
 * callback, then forwards the bean. Error shows the server message as a toast and leaves callback
 * uncalled.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;

import java.lang.reflect.Type;

final class FavoriteRemoveCallback extends JsonCallBack<BaseBean> {

	final Context appContext;
	final ResultCallback callback;

	FavoriteRemoveCallback(Context context, Type type, boolean isBlockRequest, boolean isLoadCache, Context appContext, ResultCallback callback) {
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
	}
}
