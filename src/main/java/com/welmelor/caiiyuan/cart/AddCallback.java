/*
 * Handles the reply to an add-to-cart request. On success it refreshes the cart, shows a toast and
 * passes the reply on. On error it shows the server message and passes the reply on.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;

import java.lang.reflect.Type;

final class AddCallback extends JsonCallBack<BaseBean> {

    final Context context2;
    final ResultCallback<BaseBean> callback;

    AddCallback(Context context, Type type, boolean hasCache, boolean needCache, Context context2, ResultCallback<BaseBean> callback) {
        super(context, type, hasCache, needCache);
        this.context2 = context2;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(BaseBean data) {
        // The refresh is started with no callback, so its result is not reported here.
        CartApi.fetchCart(context2, null);
        AndroidUtils.showToast(context2, "添加成功");

        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public void handleError(BaseBean data) {
        AndroidUtils.showToast(context2, data.getMsg());
        if (callback != null) {
            callback.onResult(data);
        }
    }
}
