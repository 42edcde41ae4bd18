/*
 * Feeds the track response to OrderTrackActivity.showOrder; on failure it shows the server message
 * first and still passes the body's data, which showOrder accepts as null.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;

import java.lang.reflect.Type;

/**
 * 加载订单物流回调
 */
class OrderTrackCallback extends JsonCallBack<JsonBean<OrderBean>> {

    final OrderTrackActivity activity;

    OrderTrackCallback(OrderTrackActivity activity, Context context, Type type,
                       boolean isCache) {
        super(context, type, isCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<OrderBean> body) {
        activity.showOrder(body.getData());
    }

    @Override
    public void handleError(JsonBean<OrderBean> body) {
        activity.showToast(body.getMsg());
        // showOrder handles a null order, so an error body without data leaves the header and list
        // unchanged.
        activity.showOrder(body.getData());
    }
}
