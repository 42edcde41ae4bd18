/*
 * Handles the reply to an order-cancel request for OrderAdapter. On success it shows a
 * confirmation toast and posts new OrderBean and UserCenterBean events on the default EventBus. On
 * error it toasts the server's message.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

class CancelOrderCallback extends JsonCallBack<BaseBean> {
    final OrderAdapter adapter;

    CancelOrderCallback(OrderAdapter orderAdapter, Context context, Type type, boolean showErrorToast) {
        super(context, type, showErrorToast);
        adapter = orderAdapter;
    }

    @Override
    public void handleSuccess(BaseBean bean) {
        adapter.toShowToast("订单取消成功");
        // Empty event instances act as signals: subscribers to these two event types are notified
        // once the cancel succeeds.
        EventBus.getDefault().post(new OrderBean());
        EventBus.getDefault().post(new UserCenterBean());
    }

    @Override
    public void handleError(BaseBean bean) {
        adapter.toShowToast(bean.getMsg());
    }
}
