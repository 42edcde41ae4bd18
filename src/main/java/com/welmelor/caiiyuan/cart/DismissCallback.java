/*
 * Handles a cart reply without a success toast. Success refreshes the cart, error shows the server
 * message, and both pass the reply to the callback if one was given.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;

import java.lang.reflect.Type;

final class DismissCallback extends JsonCallBack<BaseBean> {

    final Context context3;
    final ResultCallback<BaseBean> callback;

    DismissCallback(Context context, Type type, boolean hasCache, boolean needCache, Context context3, ResultCallback<BaseBean> callback) {
        super(context, type, hasCache, needCache);
        this.context3 = context3;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(BaseBean data) {
        // The refresh starts before the callback runs and has no callback of its own.
        CartApi.fetchCart(context3, null);
        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public void handleError(BaseBean data) {
        AndroidUtils.showToast(context3, data.getMsg());
        if (callback != null) {
            callback.onResult(data);
        }
    }
}
