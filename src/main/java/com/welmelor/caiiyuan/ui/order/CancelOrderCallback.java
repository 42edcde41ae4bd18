/*
 * Reacts to the cancel-order response: on success it confirms with a toast, marks the result OK
 * and reloads the detail; on failure it shows the server message.
 */
package com.welmelor.caiiyuan.ui.order;

import android.app.Activity;
import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

/**
 * 取消订单回调
 */
class CancelOrderCallback extends JsonCallBack<BaseBean> {

    final OrderDetailActivity activity;

    CancelOrderCallback(OrderDetailActivity activity, Context context,
                        Type type, boolean isCache) {
        super(context, type, isCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseBean body) {
        activity.showToast("订单取消成功");
        // RESULT_OK is set before the reload so the caller still learns of the cancellation if the
        // reload fails.
        activity.setResult(Activity.RESULT_OK);
        activity.loadOrderDetail();
    }

    @Override
    public void handleError(BaseBean body) {
        // The detail is not reloaded on failure, so the screen keeps the order as it was.
        activity.showToast(body.getMsg());
    }
}
