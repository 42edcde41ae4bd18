/*
 * Receives the cart list for refreshCart. On success it unwraps the ShoppingCarBean from the
 * JsonBean, stores it on the application, posts it on the default EventBus and passes it to
 * callback when one is set. Errors are ignored, and callback is not called.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

final class ShoppingCarCallback extends JsonCallBack<JsonBean<ShoppingCarBean>> {

	final Context appContext;
	final ResultCallback callback;

	ShoppingCarCallback(Context context, Type type, boolean isBlockRequest, boolean isLoadCache, Context appContext, ResultCallback callback) {
		super(context, type, isBlockRequest, isLoadCache);
		this.appContext = appContext;
		this.callback = callback;
	}

	@Override
	public void handleSuccess(JsonBean<ShoppingCarBean> data) {
		// The cart is stored before it is posted, so a subscriber that reads the application's
		// cart during delivery sees the new value.
		WelmeLorApplication.getInstance2(appContext).setShoppingCar(data.getData());
		EventBus.getDefault().post(data.getData());
		if (callback != null)
			callback.onResult(data.getData());
	}

	@Override
	public void handleError(JsonBean<ShoppingCarBean> data) {

	}

}
