/*
 * Applies the order-detail response to OrderDetailActivity: success replaces the activity's order
 * and rebinds the views; failure shows the message and rebinds with whatever order was already
 * held.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;

import java.lang.reflect.Type;

/**
 * 加载订单详情回调
 */
class OrderDetailCallback extends JsonCallBack<JsonBean<OrderBean>> {

    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity, Context context, Type type,
                        boolean isCache) {
        super(context, type, isCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<OrderBean> body) {
        // The order field is set first, so bindOrderDetail runs after it holds the new data.
        activity.order = body.getData();
        activity.bindOrderDetail();
    }

    @Override
    public void handleError(JsonBean<OrderBean> body) {
        activity.showToast(body.getMsg());
        // activity.order is not replaced on failure, so the rebind shows the previously loaded
        // order, or none.
        activity.bindOrderDetail();
    }
}
