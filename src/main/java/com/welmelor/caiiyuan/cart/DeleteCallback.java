/*
 * Handles the reply to a cart delete: success refreshes the cart, shows a toast and forwards the
 * reply to the callback if one was given.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;

import java.lang.reflect.Type;

final class DeleteCallback extends JsonCallBack<BaseBean> {

    final Context context4;
    final ResultCallback<BaseBean> callback;

    /**
     * context4 serves the cart refresh and the toasts, and the first context goes to the
     * superclass.
     */
    DeleteCallback(Context context, Type type, boolean hasCache, boolean needCache, Context context4, ResultCallback<BaseBean> callback) {
        super(context, type, hasCache, needCache);
        this.context4 = context4;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(BaseBean data) {
        CartApi.fetchCart(context4, null);
        AndroidUtils.showToast(context4, "删除成功");

        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public void handleError(BaseBean data) {
        // Only the server message is shown here, and the callback is not invoked on error.
        AndroidUtils.showToast(context4, data.getMsg());
    }
}
