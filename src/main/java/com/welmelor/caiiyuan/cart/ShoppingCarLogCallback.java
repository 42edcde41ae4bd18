/*
 * Receives the cart list for fetchCart and handles success like ShoppingCarCallback: it stores the
 * unwrapped cart on the application and posts it on EventBus. It also writes the cart's toString
 * to the error log under the tag bean.getData() before calling callback. Errors are ignored.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;
import android.util.Log;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

final class ShoppingCarLogCallback extends JsonCallBack<JsonBean<ShoppingCarBean>> {

	final Context appContext;
	final ResultCallback callback;

	/**
	 * showDialog goes into the same superclass slot that the other callbacks fill with
	 * isBlockRequest.
	 */
	ShoppingCarLogCallback(Context context, Type type, boolean showDialog, boolean isLoadCache, Context appContext, ResultCallback callback) {
		super(context, type, showDialog, isLoadCache);
		this.appContext = appContext;
		this.callback = callback;
	}

	@Override
	public void handleSuccess(JsonBean<ShoppingCarBean> result) {
		WelmeLorApplication.getInstance2(appContext).setShoppingCar(result.getData());
		EventBus.getDefault().post(result.getData());
		Log.e("bean.getData()", result.getData().toString());
		if (callback != null)
			callback.onResult(result.getData());
	}

	@Override
	public void handleError(JsonBean<ShoppingCarBean> result) {

	}

}
